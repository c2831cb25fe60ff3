/*
 * Renders the servant through a GeckoLib model with an equipment layer and a held-item layer, and
 * draws nothing at all while the entity is in spirit form. The item layer gives the "right_hand"
 * and "left_hand" bones the main-hand and offhand stacks once summon reveal progress reaches 0.48,
 * and picks the matching third-person display context. It rotates each stack -90 degrees about X.
 * After drawing the right-hand stack it asks ExcaliburEffects to overlay the blade charge light in
 * that same pose.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.entity.ServantEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public final class ArtoriaRenderer extends GeoEntityRenderer<ServantEntity> {
    public ArtoriaRenderer(EntityRendererProvider.Context context) {
        super(context, new ArtoriaGeoModel());
        this.shadowRadius = 0.45F;
        addRenderLayer(new ArtoriaEquipmentLayer(this));
        addRenderLayer(new BlockAndItemGeoLayer<>(this) {
            @Override
            protected ItemStack getStackForBone(
                    GeoBone bone,
                    ServantEntity animatable) {
                // Items stay hidden during the early part of the summon reveal; returning null
                // makes the layer draw nothing for that bone, so at progress 0.3, for example,
                // neither hand shows its item.
                if (animatable.getSummonRevealProgress(0F) < 0.48F) {
                    return null;
                }
                return switch (bone.getName()) {
                    case "right_hand" -> animatable.getMainHandItem();
                    case "left_hand" -> animatable.getOffhandItem();
                    default -> null;
                };
            }

            @Override
            protected ItemDisplayContext getTransformTypeForStack(
                    GeoBone bone,
                    ItemStack stack,
                    ServantEntity animatable) {
                // Every bone except "left_hand" gets the right-hand context.
                return bone.getName().equals("left_hand")
                        ? ItemDisplayContext.THIRD_PERSON_LEFT_HAND
                        : ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
            }

            @Override
            protected void renderStackForBone(
                    PoseStack poseStack,
                    GeoBone bone,
                    ItemStack stack,
                    ServantEntity animatable,
                    MultiBufferSource bufferSource,
                    float partialTick,
                    int packedLight,
                    int packedOverlay) {
                // The rotation is applied before the super call so it affects the item, and it is
                // still on the pose stack when renderBlade runs below, so the blade light shares
                // the rotated frame.
                poseStack.mulPose(Axis.XP.rotationDegrees(-90F));
                super.renderStackForBone(
                        poseStack,
                        bone,
                        stack,
                        animatable,
                        bufferSource,
                        partialTick,
                        packedLight,
                        packedOverlay);
                // renderBlade itself checks for the Excalibur item and an active cast, so this
                // test only limits the overlay to the main hand.
                if (bone.getName().equals("right_hand")) {
                    ExcaliburEffects.renderBlade(
                            poseStack,
                            bufferSource,
                            animatable,
                            stack,
                            partialTick);
                }
            }
        });
    }

    @Override
    public void render(
            ServantEntity entity,
            float entityYaw,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight) {
        // Skipping super.render in spirit form also skips every added layer, so neither the body,
        // the equipment nor the held items appear.
        if (!entity.isSpiritForm()) {
            super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
        }
    }
}
