/*
 * Keeps the latest command seal payload for each player on the client and draws it as flat quads
 * on a player's arm. update stores or removes entries as payloads arrive, holding at most 256
 * players and evicting the earliest-inserted entry first. The map is cleared on logout. drawArm,
 * which the Layer calls for the third-person right arm, looks up the payload and moves into the
 * arm's pose. It then feeds CommandSealGeometry quads through point, which puts every vertex on a
 * fixed x plane beside the arm.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.network.CommandSealPayload;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

import org.joml.Matrix4f;

@EventBusSubscriber(modid = "fateprototype", value = Dist.CLIENT)
public final class CommandSealRenderer {
    /**
     * The map keeps insertion order, so its first key is the player whose entry was inserted
     * earliest; replacing an existing player's payload does not move that player's position.
     */
    private static final Map<UUID, CommandSealPayload> SEALS = new LinkedHashMap<>();

    public static void update(CommandSealPayload payload) {
        // A payload with an out-of-range class id or no charges removes that player's seal instead
        // of storing it.
        if (payload.classId() < 0 || payload.classId() > 6 ||
                payload.charges() < 1) SEALS.remove(payload.playerId());
        else {
            // Eviction only happens when a new player arrives while 256 entries are held;
            // replacing an existing player's entry never evicts anyone.
            if (SEALS.size() >= 256 && !SEALS.containsKey(payload.playerId())) {
                SEALS.remove(SEALS.keySet().iterator().next());
            }
            SEALS.put(payload.playerId(), payload);
        }
    }

    @SubscribeEvent
    public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clearing on logout means entries from the previous connection do not carry over to the
        // next one.
        SEALS.clear();
    }

    /**
     * The subclass exists to reach RenderType's protected create method and state constants; its
     * private constructor is never called.
     */
    private static final class Types extends RenderType {
        private Types() {
            super("unused", DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS,
                    256, false, false, () -> {}, () -> {});
        }

        /**
         * Translucent position-color quads with culling off, so strokes show from either side
         * whatever their winding; the colour-only write mask means the seal writes no depth.
         */
        private static final RenderType INK = create("fateprototype_command_seal",
                DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS, 8192, false,
                false, CompositeState.builder().setShaderState(POSITION_COLOR_SHADER)
                        .setTransparencyState(TRANSLUCENT_TRANSPARENCY)
                        .setCullState(NO_CULL).setWriteMaskState(COLOR_WRITE)
                        .createCompositeState(false));
    }

    public static void drawArm(PoseStack poseStack,
                               MultiBufferSource buffer,
                               AbstractClientPlayer player,
                               ModelPart arm,
                               boolean firstPerson) {
        CommandSealPayload seal = SEALS.get(player.getUUID());
        // Players without a stored seal, invisible players and spectators get nothing drawn.
        if (seal == null || player.isInvisible() || player.isSpectator()) return;
        var skin = player.getSkin();
        boolean slim = skin.model() == PlayerSkin.Model.SLIM;
        // A chest armor item only counts for third-person drawing; in first person the plane uses
        // the bare-arm offset.
        boolean chestplate = !firstPerson && player.getItemBySlot(EquipmentSlot.CHEST)
                .getItem() instanceof ArmorItem;
        // side is the x coordinate of the seal plane in model pixels: -4.03 with a chest armor
        // item, otherwise -2.28 for slim skins and -3.28 for wide ones.
        float side = chestplate ? -4.03F : slim ? -2.28F : -3.28F;
        poseStack.pushPose();
        arm.translateAndRotate(poseStack);
        // The arm pose is copied once after translateAndRotate, and every vertex of this seal is
        // transformed by that copy.
        Matrix4f matrix = new Matrix4f(poseStack.last().pose());
        VertexConsumer out = buffer.getBuffer(Types.INK);
        CommandSealGeometry.draw(seal.classId(), seal.charges(), (ax, ay, bx, by,
                cx, cy, dx, dy) -> {
            point(out, matrix, side, ax, ay);
            point(out, matrix, side, bx, by);
            point(out, matrix, side, cx, cy);
            point(out, matrix, side, dx, dy);
        });
        poseStack.popPose();
    }

    private static void point(VertexConsumer out,
                              Matrix4f matrix,
                              float side,
                              double x,
                              double y) {
        // Geometry x maps to negative z scaled by 1.13, and y maps to 7.65 + y * 1.72; everything
        // is divided by 16 to go from pixels to blocks. For example, point (0, -.88) lands at y =
        // (7.65 - 1.5136) / 16 ≈ 0.3835 and z = 0.
        out.addVertex(matrix, side / 16F, (float) (7.65 + y * 1.72) / 16F,
                        (float) (-x * 1.13) / 16F)
                .setColor(0xDE, 0x18, 0x35, 255);
    }

    public static final class Layer extends RenderLayer<AbstractClientPlayer,
            PlayerModel<AbstractClientPlayer>> {
        public Layer(PlayerRenderer renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack,
                           MultiBufferSource buffer,
                           int packedLight,
                           AbstractClientPlayer player,
                           float limbSwing,
                           float limbSwingAmount,
                           float partialTick,
                           float ageInTicks,
                           float netHeadYaw,
                           float headPitch) {
            // This layer always passes the right arm with firstPerson false.
            drawArm(poseStack, buffer, player, getParentModel().rightArm, false);
        }
    }
}
