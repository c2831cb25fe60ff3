/*
 * Draws a client-side aura for up to 32 nearby Saber or Archer Servants, with the work split
 * between the tick and render events, which share the static STATES map keyed by entity id. Each
 * client tick rebuilds the set of tracked Servants and eases a strength value toward a target
 * taken from their pose and Noble Phantasm animation. Each frame at the after-particles stage then
 * interpolates that strength and draws ServantAuraGeometry through one dedicated render type. The
 * map is cleared whenever the client level changes.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.servant.ServantClass;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

/** Renders a light aura around nearby Saber/Archer Servants in combat pose, attacking or using a Noble Phantasm. */
@EventBusSubscriber(modid = "fateprototype", value = Dist.CLIENT)
public final class ServantAuraRenderer {
    /**
     * Holds the strength at the previous and current tick so that render can interpolate between
     * them by partial tick.
     */
    private static final class State {
        final ServantEntity entity; float previous; float strength;
        State(ServantEntity entity) { this.entity = entity; }
    }
    private static final Map<Integer, State> STATES = new HashMap<>();
    /**
     * The level that the STATES entries belong to, compared in syncLevel.
     */
    private static ClientLevel level;
    /**
     * Extends RenderType so that create and its protected state constants are in reach.
     */
    private static final class Types extends RenderType {
        private Types() { super("unused", DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS, 256, false, false, () -> {}, () -> {}); }
        /**
         * Position-colour quads with no face culling, so they show from both sides, and
         * colour-only writes, so the aura leaves depth untouched.
         */
        private static final RenderType LIGHT = create("fateprototype_servant_aura", DefaultVertexFormat.POSITION_COLOR,
            VertexFormat.Mode.QUADS, 1 << 16, false, false, CompositeState.builder()
                .setShaderState(POSITION_COLOR_SHADER).setTransparencyState(LIGHTNING_TRANSPARENCY)
                .setCullState(NO_CULL).setWriteMaskState(COLOR_WRITE).createCompositeState(false));
    }

    public static boolean supports(ServantClass type) { return type == ServantClass.SABER || type == ServantClass.ARCHER; }

    /**
     * Called from both events, so whichever runs first after a world switch drops the entries of
     * the old level.
     */
    private static void syncLevel() { ClientLevel current = Minecraft.getInstance().level; if (level != current) { STATES.clear(); level = current; } }

    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) {
        syncLevel(); Minecraft mc = Minecraft.getInstance();
        if (level == null || mc.isPaused()) return;
        Vec3 camera = mc.gameRenderer.getMainCamera().getPosition();
        // Drops states for removed, dead or far Servants before the new pass.
        STATES.values().removeIf(s -> s.entity.isRemoved() || !s.entity.isAlive() || s.entity.distanceToSqr(camera) > 48.0 * 48.0);
        List<ServantEntity> nearby = new ArrayList<>();
        for (Entity entity : level.entitiesForRendering()) {
            if (entity instanceof ServantEntity servant && supports(servant.getServantClass())
                    && servant.isAlive() && servant.distanceToSqr(camera) < 48.0 * 48.0) nearby.add(servant);
        }
        // Sorting nearest first makes the 32-entry cap keep the closest Servants.
        nearby.sort(Comparator.comparingDouble(s -> s.distanceToSqr(camera)));
        Set<Integer> active = new HashSet<>();
        for (ServantEntity servant : nearby.subList(0, Math.min(32, nearby.size()))) {
            active.add(servant.getId()); State state = STATES.computeIfAbsent(servant.getId(), id -> new State(servant));
            // previous must be copied before strength changes so that render interpolates from
            // last tick's value.
            state.previous = state.strength;
            float target = servant.isArtoriaCombatPose() || servant.isArtoriaAttackAnimation() ? 0.72f : 0.0f;
            // A Noble Phantasm animation can raise the target above the 0.72 pose level; spirit
            // form or being downed then forces it to zero.
            target = Math.max(target, servant.getNoblePhantasmAnimationScale(0.0f));
            if (servant.isSpiritForm() || servant.getDownedTicks() > 0) target = 0.0f;
            // Strength rises by at most 0.09 and falls by at most 0.045 per tick, so going from 0
            // to 0.72 takes 8 ticks and coming back down takes 16.
            state.strength += Mth.clamp(target - state.strength, -0.045f, 0.09f);
        }
        // Removes Servants that were not among this tick's nearest 32.
        STATES.keySet().retainAll(active);
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        // The event fires for each stage; only the after-particles pass draws.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
        syncLevel(); if (level == null || STATES.isEmpty()) return;
        Minecraft mc = Minecraft.getInstance(); MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();
        Vec3 camera = event.getCamera().getPosition(); float partial = event.getPartialTick().getGameTimeDeltaPartialTick(false);
        PoseStack pose = event.getPoseStack();
        for (State state : STATES.values()) {
            ServantEntity servant = state.entity;
            if (servant.isRemoved() || !servant.isAlive() || servant.isInvisible() || servant.isSpiritForm() || servant.getDownedTicks() > 0) continue;
            double distance = Math.sqrt(servant.distanceToSqr(camera));
            // The box is inflated by 0.8 so the aura, which reaches past the body, is still drawn
            // when only its edge is on screen.
            if (distance >= 48.0 || !event.getFrustum().isVisible(servant.getBoundingBox().inflate(0.8))) continue;
            // Fades out over the last 12 blocks, giving 0.5 at 42 blocks, then scales by the
            // summon reveal progress.
            double visibility = Mth.clamp((48.0 - distance) / 12.0, 0.0, 1.0)
                * servant.getSummonRevealProgress(partial);
            pose.pushPose();
            // The geometry is entity-local, so the pose is moved to the interpolated position
            // relative to the camera.
            pose.translate(Mth.lerp(partial, servant.xo, servant.getX()) - camera.x,
                Mth.lerp(partial, servant.yo, servant.getY()) - camera.y,
                Mth.lerp(partial, servant.zo, servant.getZ()) - camera.z);
            Matrix4f matrix = new Matrix4f(pose.last().pose()); VertexConsumer vertices = buffers.getBuffer(Types.LIGHT);
            // The age adds id*13 so Servants don't share particle phases, and strength is
            // interpolated between ticks.
            ServantAuraGeometry.draw((a, b, c, d, color, alpha) -> {
                vertex(vertices, matrix, a, color, alpha); vertex(vertices, matrix, b, color, alpha);
                vertex(vertices, matrix, c, color, alpha); vertex(vertices, matrix, d, color, alpha);
            }, servant.getServantClass() == ServantClass.SABER, servant.tickCount + partial + servant.getId() * 13,
                Mth.lerp(partial, state.previous, state.strength), visibility);
            pose.popPose();
        }
        // One flush of the aura type after all Servants are queued.
        buffers.endBatch(Types.LIGHT);
    }

    private static void vertex(VertexConsumer out, Matrix4f matrix, ExcaliburGeometry.Point p, int color, float alpha) {
        // Unpacks 0xRRGGBB and scales alpha to 0..255, so 0xFFF9DE at 0.6 gives 255, 249, 222,
        // 153.
        out.addVertex(matrix, (float) p.x(), (float) p.y(), (float) p.z())
            .setColor((color >> 16) & 255, (color >> 8) & 255, color & 255, Math.round(alpha * 255.0f));
    }
}
