/*
 * Holds short-lived Excalibur light effects on the client and renders them, along with the glow on
 * a held Excalibur. accept queues release, beam and impact effects with their start game time, and
 * tick drops those 20 or more ticks old. render draws each queued effect after particles. It
 * translates to the effect's origin, or its target for impacts, relative to the camera, and
 * rotates local +z toward the target before ExcaliburGeometry emits quads. The queue belongs to
 * one ClientLevel and is emptied whenever the client's level changes. renderBlade draws instead in
 * the held item's own pose during a cast.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.registry.ModItems;
import com.example.fateprototype.servant.visual.ServantVisualEffect;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.ArrayDeque;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

@EventBusSubscriber(modid = "fateprototype", value = Dist.CLIENT)
public final class ExcaliburEffects {
    /**
     * start is the level game time when the effect was accepted; every age is measured from it.
     */
    private record Effect(ServantVisualEffect kind,
                          Vec3 origin,
                          Vec3 target,
                          long start) {}

    /**
     * Ordered oldest first; accept keeps it at 96 entries or fewer.
     */
    private static final ArrayDeque<Effect> ACTIVE = new ArrayDeque<>();
    /**
     * The level whose game time the queued starts refer to; null when no world is loaded.
     */
    private static ClientLevel effectLevel;

    private ExcaliburEffects() {}

    private static final class Types extends RenderType {
        private Types() {
            super("unused", DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS,
                    256, false, false, () -> {}, () -> {});
        }

        private static final RenderType LIGHT = create("fateprototype_excalibur",
                DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS, 65536,
                false, false, CompositeState.builder().setShaderState(POSITION_COLOR_SHADER)
                        .setTransparencyState(LIGHTNING_TRANSPARENCY)
                        .setCullState(NO_CULL).setWriteMaskState(COLOR_WRITE)
                        .createCompositeState(false));
    }

    /**
     * Every entry point calls this first, so the queue is emptied on a level change before any
     * start time can be compared against the new level's clock.
     */
    private static void syncLevel() {
        ClientLevel current = Minecraft.getInstance().level;
        if (current != effectLevel) {
            ACTIVE.clear();
            effectLevel = current;
        }
    }

    public static void accept(ServantVisualEffect kind, Vec3 origin, Vec3 target) {
        syncLevel();
        // Effects with target and origin less than 0.01 blocks apart (squared distance below 1e-4)
        // are dropped, because render normalises the origin-to-target direction.
        if (effectLevel == null || target.distanceToSqr(origin) < 1.0E-4D) return;
        if (kind != ServantVisualEffect.EXCALIBUR_RELEASE &&
                kind != ServantVisualEffect.EXCALIBUR_BEAM &&
                kind != ServantVisualEffect.EXCALIBUR_IMPACT) return;
        // At 96 entries the oldest effect is evicted to make room.
        if (ACTIVE.size() >= 96) ACTIVE.removeFirst();
        ACTIVE.addLast(new Effect(kind, origin, target, effectLevel.getGameTime()));
    }

    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) {
        syncLevel();
        if (effectLevel == null) return;
        // Example: an effect started at game time 100 is removed on the first tick where game time
        // is 120 or later.
        ACTIVE.removeIf(e -> effectLevel.getGameTime() - e.start >= 20L);
    }

    private static ExcaliburGeometry.Sink sink(PoseStack poseStack,
                                               MultiBufferSource buffer) {
        // The pose is copied when the sink is built, so each sink must be created after all
        // transforms for its effect are applied.
        Matrix4f matrix = new Matrix4f(poseStack.last().pose());
        VertexConsumer out = buffer.getBuffer(Types.LIGHT);
        return (a, b, c, d, color, alpha) -> {
            vertex(out, matrix, a, color, alpha);
            vertex(out, matrix, b, color, alpha);
            vertex(out, matrix, c, color, alpha);
            vertex(out, matrix, d, color, alpha);
        };
    }

    private static void vertex(VertexConsumer out,
                               Matrix4f matrix,
                               ExcaliburGeometry.Point p,
                               int color,
                               float alpha) {
        // color is a packed 0xRRGGBB int, split into its three bytes; alpha in 0..1 is scaled to
        // 0..255, so 0.5 becomes 128.
        out.addVertex(matrix, (float) p.x(), (float) p.y(), (float) p.z())
                .setColor((color >> 16) & 255, (color >> 8) & 255, color & 255,
                        Math.round(alpha * 255F));
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        // The event fires once per render stage, and only the AFTER_PARTICLES stage draws.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
        syncLevel();
        if (effectLevel == null || ACTIVE.isEmpty()) return;
        Minecraft mc = Minecraft.getInstance();
        MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();
        Vec3 camera = event.getCamera().getPosition();
        float partial = event.getPartialTick().getGameTimeDeltaPartialTick(false);
        PoseStack poseStack = event.getPoseStack();
        for (Effect effect : ACTIVE) {
            // age is fractional ticks since the start: an effect started at 100, drawn at game
            // time 103 with partial 0.25, gets age 3.25.
            double age = effectLevel.getGameTime() - effect.start + partial;
            Vec3 direction = effect.target.subtract(effect.origin);
            // Impacts are anchored at the target, while release and beam start at the origin; the
            // beam also gets the full length so it can reach the target.
            Vec3 anchor = effect.kind == ServantVisualEffect.EXCALIBUR_IMPACT
                    ? effect.target : effect.origin;
            poseStack.pushPose();
            poseStack.translate(anchor.x - camera.x, anchor.y - camera.y,
                    anchor.z - camera.z);
            Vec3 n = direction.normalize();
            // Rotates local +z onto the normalised direction, so ExcaliburGeometry builds every
            // effect along z.
            poseStack.mulPose(new Quaternionf().rotationTo(0F, 0F, 1F,
                    (float) n.x, (float) n.y, (float) n.z));
            ExcaliburGeometry.Sink out = sink(poseStack, buffers);
            switch (effect.kind) {
                case EXCALIBUR_RELEASE -> ExcaliburGeometry.release(out, age);
                case EXCALIBUR_BEAM -> ExcaliburGeometry.beam(out,
                        direction.length(), age);
                case EXCALIBUR_IMPACT -> ExcaliburGeometry.impact(out, age);
                default -> {
                }
            }
            poseStack.popPose();
        }
        // The shared buffer source is used directly, so the light batch is flushed once after all
        // effects are queued.
        buffers.endBatch(Types.LIGHT);
    }

    /** Draws the charging light on the held Excalibur while Artoria casts. */
    public static void renderBlade(PoseStack poseStack,
                                   MultiBufferSource buffer,
                                   ServantEntity servant,
                                   ItemStack stack,
                                   float partialTick) {
        // Draws only while the casting animation plays and the stack is the Excalibur item.
        if (!servant.isArtoriaCastingAnimation() ||
                !stack.is(ModItems.EXCALIBUR.get())) return;
        // Animation progress times 58 gives the age passed to the geometry; from age 39, meaning
        // progress 39/58 ≈ 0.672, the glow is no longer drawn.
        double age = servant.getNoblePhantasmAnimationProgress(partialTick) * 58D;
        if (age >= 39D) return;
        poseStack.pushPose();
        // Applies the item model's right-hand display transform, then the fixed translations and
        // rotation place the glow relative to the model's origin, on top of the rotation the item
        // layer already applied.
        Minecraft.getInstance().getItemRenderer()
                .getModel(stack, servant.level(), servant, servant.getId())
                .applyTransform(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                        poseStack, false);
        poseStack.translate(-.5D, -.5D, -.5D);
        poseStack.translate(.490625D, -.15D, .3125D);
        poseStack.mulPose(Axis.XP.rotationDegrees(-90F));
        ExcaliburGeometry.charge(sink(poseStack, buffer), age);
        poseStack.popPose();
    }
}
