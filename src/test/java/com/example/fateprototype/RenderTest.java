/*
 * Drives a one-player game through run, using the action words that Launcher.exec parses, and
 * checks the text dump of rendered frames. Saber and Archer are drawn with geo models whose bones
 * start hidden and are shown over the next ticks. Lancer is drawn as a plain textured model. The
 * tests also cover armor models, animations that follow the servant's state, the combat aura, the
 * Excalibur beam, and the quads the geometry helpers emit.
 */
package com.example.fateprototype;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fateprototype.client.ArtoriaArmorModel;
import com.example.fateprototype.client.ExcaliburEffects;
import com.example.fateprototype.client.ExcaliburGeometry;
import com.example.fateprototype.client.ServantAuraGeometry;
import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.registry.ModItems;
import com.example.fateprototype.servant.visual.ServantVisualEffect;

import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;

class RenderTest extends GameTest {
    @Test
    void eachClassGoesThroughItsRenderer() {
        summon(0);
        // Five ticks in, the artoria model plays idle with body and head still hidden; by tick 40
        // its hidden list is empty.
        String early = run("tick 5", "frame");
        assertTrue(early.contains("geo fateprototype:geo/artoria.geo.json animations [animation.artoria.idle] hidden [body, head,"));
        assertTrue(run("tick 35", "frame").contains("hidden []"));
        // The spirit_form key removes the servant from the frame, so no artoria line is drawn at
        // all.
        run("key spirit_form");
        assertFalse(run("frame").contains("artoria"));
        summon(4);
        assertTrue(run("frame").contains("geo fateprototype:geo/archer_emiya.geo.json"));
        summon(8080);
        // The frame shows 42 lancer-textured quads and no geo line, so this class bypasses the geo
        // renderer.
        String lancer = run("frame");
        assertTrue(lancer.contains("entity_cutout_no_cull[fateprototype:textures/entity/servant/lancer.png]: 42"));
        assertFalse(lancer.contains("geo "));
    }

    @Test
    void revealThresholdsOfBothModels() {
        summon(0);
        String saber = run("tick 2", "frame");
        // At tick 2 Saber still hides her legs, while Archer at tick 18 still hides his head and
        // both arms.
        assertTrue(saber.contains("hidden [body, head, right_arm, left_arm, left_leg,"));
        summon(4);
        assertTrue(run("tick 18", "frame").contains("hidden [head, right_arm, left_arm,"));
    }

    @Test
    void hairHidesUnderAForeignHelmetOnly() {
        ServantEntity saber = summon(0);
        // A fully shown Saber hides no ahoge, but a helmet from another class hides the whole hair
        // group.
        assertFalse(run("tick 40", "frame").contains("ahoge"));
        saber.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.ARCHER_HELMET.get()));
        assertTrue(run("frame").contains("hair_cap, bang_left, bang_center, bang_right, hair_right, hair_left, hair_back, hair_bun, ahoge]"));
    }

    @Test
    void saberArmorUsesItsOwnModelFromFullReveal() {
        ServantEntity saber = summon(0);
        // The armor layer is absent after 38 ticks and present after the 39th.
        assertFalse(run("tick 38", "frame").contains("artoria_layer"));
        assertTrue(run("tick", "frame").contains("armor_cutout_no_cull[fateprototype:textures/models/armor/artoria_layer_1.png]"));
        HumanoidModel<?> legs = armorModel(saber, EquipmentSlot.LEGS, ModItems.SABER_LEGGINGS.get());
        HumanoidModel<?> chest = armorModel(saber, EquipmentSlot.CHEST, ModItems.SABER_CHESTPLATE.get());
        assertInstanceOf(ArtoriaArmorModel.class, legs);
        assertInstanceOf(ArtoriaArmorModel.class, chest);
        // The legs get their own ArtoriaArmorModel, while the chest and helmet share a single
        // instance.
        assertNotSame(legs, chest);
        assertSame(chest, armorModel(saber, EquipmentSlot.HEAD, ModItems.SABER_HELMET.get()));
    }

    private static HumanoidModel<?> armorModel(ServantEntity entity, EquipmentSlot slot, net.minecraft.world.item.Item item) {
        ItemStack stack = new ItemStack(item);
        return IClientItemExtensions.of(stack).getHumanoidArmorModel(entity, stack, slot, null);
    }

    @Test
    void animationsFollowTheState() {
        ServantEntity saber = summon(0);
        run("spawn zombie", "target", "tick");
        assertTrue(run("frame").contains("[animation.artoria.combat]"));
        run("strike");
        assertTrue(run("frame").contains("animation.artoria.slash_right]"));
        // The first strike plays slash_right and a strike 10 ticks later plays slash_left, so the
        // swings alternate.
        run("tick 10", "strike");
        assertTrue(run("frame").contains("animation.artoria.slash_left]"));
        // 200 damage downs Saber instead of killing her.
        run("hurt 200");
        assertTrue(run("frame").contains("[animation.artoria.downed]"));
        ServantEntity archer = summon(4);
        archer.startNoblePhantasm(1200);
        assertTrue(run("frame").contains("animation.archer.ubw"));
    }

    @Test
    void auraAndExcaliburBeam() {
        summon(0);
        run("spawn zombie", "target", "tick 10");
        assertTrue(run("frame").contains("fateprototype_servant_aura"));
        ExcaliburEffects.accept(ServantVisualEffect.EXCALIBUR_BEAM, new Vec3(0, 1, 0), new Vec3(0, 1, 24));
        // A beam passed straight to ExcaliburEffects renders at once and is gone 20 ticks later.
        assertTrue(run("frame").contains("fateprototype_excalibur"));
        assertFalse(run("tick 20", "frame").contains("fateprototype_excalibur"));
        summon(8080);
        // Lancer gets no aura, even with a target.
        assertFalse(run("spawn zombie", "target", "tick 10", "frame").contains("aura"));
    }

    @Test
    void geometryEarlyReturns() {
        AtomicInteger quads = new AtomicInteger();
        ExcaliburGeometry.Sink sink = (a, b, c, d, color, alpha) -> quads.incrementAndGet();
        // Each call below returns before emitting a quad, so the counter stays at 0.
        ExcaliburGeometry.beam(sink, 24, 19);
        ExcaliburGeometry.impact(sink, 15);
        ExcaliburGeometry.tube(sink, 0, 1, 1, 0, 1);
        ExcaliburGeometry.charge(sink, 39);
        ServantAuraGeometry.draw(sink, true, 10, 1, 0);
        assertEquals(0, quads.get());
        // Raising the aura's last two arguments from 1 and 0 to 5 and 5 yields 8 quads.
        ServantAuraGeometry.draw(sink, true, 10, 5, 5);
        assertEquals(8, quads.get());
    }
}
