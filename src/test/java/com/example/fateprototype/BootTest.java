/*
 * Boots the mod and checks registration counts, the creative tab order, the bow's pull properties
 * and how the legacy blades split into a pair.
 */
package com.example.fateprototype;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fateprototype.registry.ModCreativeTabs;
import com.example.fateprototype.registry.ModItems;

import host.Launcher;
import java.util.List;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class BootTest extends GameTest {
    @Test
    void bootRegistersEverything() {
        // The 41 items are 3 own-class items, 8 swords, the bow, 28 armor pieces and the legacy
        // blades.
        assertEquals("loaded fateprototype: 41 items, 2 entity types, 2 menu types, 7 payloads; client: 2 renderers, 2 layer definitions, "
                + "4 armor extensions, 2 menu screens, 2 item properties, 2 player layers, 4 key mappings", Launcher.summary());
    }

    @Test
    void creativeTabListsItemsThenClassArmor() {
        List<Item> tab = ModCreativeTabs.FATE_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
        // The tab holds every item but the legacy blades, so 41 - 1 = 40. Indexes 4 to 11 are not
        // checked here, and the last 28 entries must be CLASS_ARMOR in order.
        assertEquals(40, tab.size());
        assertEquals(List.of(ModItems.HEROIC_RELIC.get(), ModItems.COMMAND_SPELL.get(), ModItems.MASTER_BOOK.get(), ModItems.EXCALIBUR.get()), tab.subList(0, 4));
        assertEquals(ModItems.CLASS_ARMOR.stream().map(item -> (Item) item.get()).toList(), tab.subList(12, 40));
        assertFalse(tab.contains(ModItems.LEGACY_ARCHER_BLADES.get()));
    }

    @Test
    void bowPullFollowsUseTime() {
        run("give archer_bow", "use", "tick 10");
        ItemStack bow = game.player.getMainHandItem();
        // After 10 ticks of use, the held bow is expected to report half pull and pulling 1; a
        // fresh, never-used stack reports 0 for both.
        assertEquals(0.5F, pull("pull", bow));
        assertEquals(1.0F, pull("pulling", bow));
        assertEquals(0.0F, pull("pull", new ItemStack(ModItems.ARCHER_BOW.get())));
        assertEquals(0.0F, pull("pulling", new ItemStack(ModItems.ARCHER_BOW.get())));
    }

    private float pull(String property, ItemStack stack) {
        return ItemProperties.getProperty(stack, ResourceLocation.withDefaultNamespace(property)).call(stack, game.clientLevel, game.player, 0);
    }

    @Test
    void legacyBladesSplitIntoKanshouAndBakuya() {
        assertTrue(run("give archer_blades", "use").contains("main hand: 1 fateprototype:kanshou, inventory: [1 fateprototype:bakuya]"));
        // Filling slots 1 to 35 leaves no free slot for the second blade, so the expected output
        // changes.
        for (int slot = 1; slot < 36; slot++) game.player.getInventory().setItem(slot, new ItemStack(ModItems.EXCALIBUR.get()));
        assertTrue(run("give archer_blades", "use").contains("holding 1 fateprototype:bakuya"));
    }
}
