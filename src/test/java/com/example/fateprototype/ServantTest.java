/*
 * Exercises servant rules through summon, run and MasterData: relic summoning and binding, prana
 * regeneration and spending, and command spells. It also covers health, posture, the downed state,
 * attack variants, Caster's familiar, saved data, and how a master rebinds to a servant.
 * MasterData holds the master's side of the binding, so several tests check both the entity and
 * MasterData.
 */
package com.example.fateprototype;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.master.MasterData;
import com.example.fateprototype.registry.ModEntityTypes;
import com.example.fateprototype.registry.ModItems;

import com.example.fateprototype.servant.ServantClass;

import java.util.Optional;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;

class ServantTest extends GameTest {
    @Test
    void relicSummonsAnEquippedBoundServantOnce() {
        ServantEntity archer = summon(4);
        assertTrue(archer.isOwnedBy(game.player));
        assertEquals(Optional.of(archer.getUUID()), MasterData.getBoundServantUuid(game.player));
        assertTrue(archer.getMainHandItem().is(ModItems.KANSHOU.get()) && archer.getOffhandItem().is(ModItems.BAKUYA.get()));
        assertTrue(archer.getInventory().getItem(0).is(ModItems.ARCHER_BOW.get()));
        assertTrue(game.player.getMainHandItem().isEmpty());
        // A second relic use fails and leaves the relic in hand, and no entity is added.
        String again = run("give heroic_relic", "use");
        assertTrue(again.contains("use: FAIL, main hand: 1 fateprototype:heroic_relic"));
        assertFalse(again.contains("added"));
    }

    @Test
    void pranaRegeneratesFasterWithoutTargetUpToTheMax() {
        summon(0);
        MasterData.setPrana(game.player, 50);
        run("tick 20");
        // Going from 50 to 52 over 20 ticks with no target is 0.1 per tick; with a target, the
        // next 20 ticks add only 1.25.
        assertEquals(52.0F, MasterData.getPrana(game.player));
        run("spawn zombie", "target", "tick 20");
        assertEquals(53.25F, MasterData.getPrana(game.player));
        MasterData.setPrana(game.player, 99.5F);
        run("tick 20");
        // From 99.5, 20 ticks stop at the cap of 100 instead of reaching 101.5.
        assertEquals(100.0F, MasterData.getPrana(game.player));
    }

    @Test
    void pranaAndSpellRules() {
        MasterData.setPrana(game.player, 30);
        // Spending 31 of 30 fails and takes nothing; in creative mode the same spend succeeds and
        // prana stays at 30.
        assertFalse(MasterData.trySpendPrana(game.player, 31));
        assertEquals(30.0F, MasterData.getPrana(game.player));
        game.player.setCreative(true);
        assertTrue(MasterData.trySpendPrana(game.player, 31));
        assertEquals(30.0F, MasterData.getPrana(game.player));
        for (int i = 0; i < 4; i++) MasterData.spendCommandSpell(game.player);
        // Four spends end at 0 even though the master book starts at 3, so the count stops at
        // zero.
        assertEquals(0, MasterData.getRemainingCommandSpells(game.player));
    }

    @Test
    void lethalDamageDownsAndKillStillKills() {
        ServantEntity servant = summon(0);
        // A 30-point hit leaves 30 health and posture at 70, and posture regains one point over 20
        // ticks.
        assertTrue(run("hurt 30").contains("health 30.0"));
        assertEquals(70.0F, servant.getPosture());
        run("tick 20");
        assertEquals(71.0F, servant.getPosture());
        servant.setHealth(16);
        // Health 16 is not desperate and 15 is.
        assertFalse(servant.isDesperate());
        servant.setHealth(15);
        assertTrue(servant.isDesperate());
        // 200 damage leaves 1 health and 200 downed ticks. While downed, a 5-point hit is refused,
        // and the counter falls one per tick, from 200 to 190 after 10 ticks.
        assertTrue(run("hurt 200").contains("health 1.0"));
        assertEquals(200, servant.getDownedTicks());
        assertTrue(run("hurt 5").contains("hurt: false"));
        run("tick 10");
        assertEquals(190, servant.getDownedTicks());
        // kill still kills a downed servant and clears the master's binding.
        servant.kill();
        assertFalse(servant.isAlive());
        assertFalse(MasterData.hasBoundServant(game.player));
    }

    @Test
    void combatPoseAttackVariantsAndCasterFamiliar() {
        ServantEntity saber = summon(0);
        run("spawn zombie", "target", "tick");
        assertTrue(saber.isArtoriaCombatPose());
        run("strike");
        assertTrue(saber.isArtoriaAttackAnimation());
        // The first strike uses variant 0; once 10 ticks pass, the animation has ended and the
        // variant is 1.
        assertEquals(0, saber.getArtoriaAttackVariant());
        run("tick 10");
        assertFalse(saber.isArtoriaAttackAnimation());
        assertEquals(1, saber.getArtoriaAttackVariant());

        ServantEntity caster = summon(3);
        run("spawn zombie", "target");
        // Caster adds a familiar on the first tick with a target, and the familiar gets the same
        // target.
        assertTrue(run("tick").contains("added fateprototype:caster_familiar"));
        Zombie familiar = game.level.getEntitiesOfClass(Zombie.class, caster.getBoundingBox().inflate(4), zombie -> zombie.getType() == ModEntityTypes.CASTER_FAMILIAR.get()).get(0);
        assertSame(caster.getTarget(), familiar.getTarget());
        // No tick output names the familiar for the next 399 ticks, but the 400th does.
        assertFalse(run("tick 399").contains("caster_familiar"));
        assertTrue(run("tick").contains("caster_familiar"));
    }

    @Test
    void classSpiritFormAndInventoryAreSaved() {
        ServantEntity archer = summon(4);
        archer.setSpiritForm(true);
        CompoundTag tag = new CompoundTag();
        // The saved tag is read into a fresh entity, so class, spirit form, owner and inventory
        // must all survive the round trip.
        archer.addAdditionalSaveData(tag);
        ServantEntity loaded = ModEntityTypes.SERVANT.get().create(game.level);
        loaded.readAdditionalSaveData(tag);
        assertEquals(ServantClass.ARCHER, loaded.getServantClass());
        assertTrue(loaded.isSpiritForm() && loaded.isOwnedBy(game.player));
        assertTrue(loaded.getInventory().getItem(0).is(ModItems.ARCHER_BOW.get()));
    }

    @Test
    void bindingAdoptsTheNearestOwnedServantAndIgnoresStaleClears() {
        ServantEntity servant = summon(0);
        MasterData.clearServant(game.player);
        assertEquals(Optional.of(servant), MasterData.findBoundServant(game.level, game.player));
        ServantEntity stale = ModEntityTypes.SERVANT.get().create(game.level);
        // Clearing with an entity other than the bound servant is ignored.
        MasterData.clearServant(game.player, stale);
        assertTrue(MasterData.hasBoundServant(game.player));
        MasterData.clearServant(game.player);
        // Moved to x 65, the servant is out of reach and is not adopted.
        servant.setPos(65, 0, 0);
        assertEquals(Optional.empty(), MasterData.findBoundServant(game.level, game.player));
    }
}
