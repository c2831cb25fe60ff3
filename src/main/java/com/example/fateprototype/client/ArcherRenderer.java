/*
 * GeckoLib renderer for the servant that uses ArcherGeoModel. It stacks an armor layer and a
 * held-item layer on top and draws nothing while the servant is in spirit form.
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

public final class ArcherRenderer extends GeoEntityRenderer<ServantEntity> {
    public ArcherRenderer(EntityRendererProvider.Context context) {
        super(context, new ArcherGeoModel());
        this.shadowRadius = 0.45F;
        // This armor layer draws nothing until reveal reaches 0.96.
        addRenderLayer(new ArtoriaEquipmentLayer(this));
        addRenderLayer(new BlockAndItemGeoLayer<>(this) {
            @Override protected ItemStack getStackForBone(GeoBone bone, ServantEntity entity) {
                // No held items show before reveal 0.48, just after the arms appear at 0.46. A
                // partial tick of 0 means the progress at the start of the tick is used.
                if (entity.getSummonRevealProgress(0F) < 0.48F) return null;
                if (bone.getName().equals("right_hand")) return entity.getMainHandItem();
                // Bones other than the two hands return null, so no item is drawn on them.
                return bone.getName().equals("left_hand") ? entity.getOffhandItem() : null;
            }

            @Override protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, ServantEntity entity) {
                // left_hand uses the left-hand transform; every other bone, right_hand included,
                // uses the right-hand transform.
                return bone.getName().equals("left_hand")
                    ? ItemDisplayContext.THIRD_PERSON_LEFT_HAND
                    : ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
            }

            @Override protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack,
                    ServantEntity entity, MultiBufferSource buffers, float partialTick, int light, int overlay) {
                // Turns the item -90° about X inside the bone's transform before the standard item
                // render.
                poseStack.mulPose(Axis.XP.rotationDegrees(-90F));
                super.renderStackForBone(poseStack, bone, stack, entity, buffers, partialTick, light, overlay);
            }
        });
    }

    @Override
    public void render(ServantEntity entity, float yaw, float partialTick, PoseStack poseStack,
            MultiBufferSource buffers, int light) {
        // In spirit form super.render is skipped entirely, so the model and all its layers are not
        // drawn.
        if (!entity.isSpiritForm()) super.render(entity, yaw, partialTick, poseStack, buffers, light);
    }
}
