/*
 * Diamond-tier sword that, when used on the server, splits into two items. The held stack becomes
 * a single Kanshou copy, and a single Bakuya copy goes into the inventory or onto the ground.
 */
package com.example.fateprototype.item;

import com.example.fateprototype.registry.ModItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

public final class LegacyArcherBladesItem extends SwordItem {
    public LegacyArcherBladesItem() {
        // Adds 4 attack damage and a -2.1 attack speed modifier on top of the diamond tier.
        super(Tiers.DIAMOND, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.DIAMOND, 4, -2.1F)));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack old = player.getItemInHand(hand);
        // Only the server swaps the items; the client returns success on the unchanged stack.
        if (!level.isClientSide) {
            // transmuteCopy moves the old stack's data onto the new item with a count of 1.
            ItemStack black = old.transmuteCopy(ModItems.KANSHOU.get(), 1);
            ItemStack white = old.transmuteCopy(ModItems.BAKUYA.get(), 1);
            player.setItemInHand(hand, black);
            // If the inventory has no room, the second blade is dropped into the world.
            if (!player.getInventory().add(white)) player.drop(white, false);
            return InteractionResultHolder.success(black);
        }
        return InteractionResultHolder.success(old);
    }
}
