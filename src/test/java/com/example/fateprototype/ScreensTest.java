/*
 * Checks the two screens a player reaches. The first is the servant inventory, which interacting
 * opens for the owner and not for anyone else. The second is the master book, whose text names the
 * bound servant's class and the command spells left.
 */
package com.example.fateprototype;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.registry.ModItems;

import java.util.UUID;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class ScreensTest extends GameTest {
    @Test
    void ownerOpensTheServantInventory() {
        ServantEntity archer = summon(4);
        assertTrue(run("interact").contains("screen opened: Archer"));
        assertTrue(run("frame").contains("item 1 fateprototype:archer_bow"));
        // Quick-moving menu slot 0 takes the bow from servant slot 0 into player slot 8;
        // quick-moving menu slot 44 sends it back.
        game.player.containerMenu.quickMoveStack(game.player, 0);
        assertTrue(archer.getInventory().getItem(0).isEmpty());
        assertTrue(game.player.getInventory().getItem(8).is(ModItems.ARCHER_BOW.get()));
        game.player.containerMenu.quickMoveStack(game.player, 44);
        assertTrue(archer.getInventory().getItem(0).is(ModItems.ARCHER_BOW.get()));

        Minecraft.getInstance().screen = null;
        // With the screen cleared and a random owner set, interacting opens nothing.
        archer.setOwnerUUID(UUID.randomUUID());
        assertFalse(run("interact").contains("screen"));
    }

    @Test
    void masterBookShowsClassAndSpells() {
        assertTrue(run("give master_book", "use", "frame").contains("text: Master Book | Servant: No servant | Command spells: 3"));
        summon(0);
        assertTrue(run("give master_book", "use", "frame").contains("text: Master Book | Servant: Saber | Command spells: 3"));
    }
}
