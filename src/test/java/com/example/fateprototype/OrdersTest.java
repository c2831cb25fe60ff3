/*
 * Plays servant orders through key presses and item use, then checks servant and master state:
 * spirit form, the Noble Phantasm's cost, timing and refusals, life transfer, the command wheel
 * and the command spell.
 */
package com.example.fateprototype;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.master.MasterData;

import org.junit.jupiter.api.Test;

class OrdersTest extends GameTest {
    @Test
    void spiritFormHidesAndShieldsTheServant() {
        ServantEntity servant = summon(0);
        run("tick 40", "key spirit_form");
        assertTrue(servant.isSpiritForm());
        assertFalse(run("frame").contains("artoria"));
        // In spirit form a hit reports hurt: false, and the second key press materializes the
        // servant again.
        assertTrue(run("hurt 5").contains("hurt: false"));
        run("key spirit_form");
        assertTrue(run("frame").contains("artoria.png"));
    }

    @Test
    void noblePhantasmStrikesTheTargetAtCastTick40() {
        ServantEntity saber = summon(0);
        run("tick 40", "spawn zombie", "target", "key noble_phantasm");
        // Prana 100 minus the cost of 50 leaves 50, and the cooldown is set when the cast starts.
        assertEquals(50.0F, MasterData.getPrana(game.player));
        assertEquals(1200, saber.getNoblePhantasmCooldownTicks());
        assertTrue(run("tick 10", "frame").contains("fateprototype_excalibur"));
        assertFalse(run("tick 29").contains("removed"));
        // 10 + 29 = 39 ticks pass with the zombie alive; it is removed on tick 40, RELEASE_TICK.
        assertTrue(run("tick").contains("removed minecraft:zombie"));
        assertTrue(run("frame").contains("animation.artoria.excalibur"));
        float prana = MasterData.getPrana(game.player);
        run("key noble_phantasm");
        // A press during the cooldown spends no prana.
        assertEquals(prana, MasterData.getPrana(game.player));
    }

    @Test
    void noblePhantasmRefusals() {
        ServantEntity servant = summon(0);
        MasterData.setPrana(game.player, 49);
        run("key noble_phantasm");
        MasterData.setPrana(game.player, 100);
        servant.setSpiritForm(true);
        run("key noble_phantasm");
        servant.setSpiritForm(false);
        run("hurt 100", "key noble_phantasm");
        // Prana 49 below the cost of 50, spirit form and the downed state each refuse the cast.
        // activate checks prana last, so none of the three spends any.
        assertEquals(100.0F, MasterData.getPrana(game.player));
        assertFalse(servant.isArtoriaCastingAnimation());
    }

    @Test
    void lifeTransferMovesFourHealth() {
        ServantEntity servant = summon(0);
        run("hurt 10", "key life_transfer");
        // The servant, hurt from 60 to 50, gains 4 while the master drops from 20 to 16.
        assertEquals(54.0F, servant.getHealth());
        assertEquals(16.0F, game.player.getHealth());
        game.player.setHealth(4);
        // At 4 health the master gives nothing, and a full servant takes nothing either.
        run("key life_transfer");
        assertEquals(54.0F, servant.getHealth());
        game.player.setHealth(20);
        servant.setHealth(60);
        run("key life_transfer");
        assertEquals(20.0F, game.player.getHealth());
    }

    @Test
    void commandWheelOrdersSitAndFollow() {
        ServantEntity servant = summon(0);
        assertTrue(run("key command_wheel").contains("screen opened: Command Wheel"));
        assertTrue(run("click 1").contains("screen closed"));
        // Click 1 is HOLD and sets the sit order; click 0 is FOLLOW and clears it.
        assertTrue(servant.isOrderedToSit());
        run("key command_wheel", "click 0");
        assertFalse(servant.isOrderedToSit());
    }

    @Test
    void commandSpellRestoresADownedServant() {
        ServantEntity servant = summon(0);
        run("hurt 200", "give command_spell", "use");
        assertEquals(60.0F, servant.getHealth());
        assertFalse(servant.isDowned());
        assertEquals(2, MasterData.getRemainingCommandSpells(game.player));
        // One spell restored the servant to 60 and left 2. Spending those 2 leaves none, so the
        // next use fails and the servant stays downed.
        for (int i = 0; i < 2; i++) MasterData.spendCommandSpell(game.player);
        run("hurt 200");
        assertTrue(run("use").contains("use: FAIL"));
        assertTrue(servant.isDowned());
    }
}
