/*
 * GeckoLib armor layer that draws worn vanilla-style armor onto the servant's bones. renderForBone
 * maps each bone name to the equipment slots it carries. renderSlot then takes the matching part
 * of the humanoid armor model and clears its own pose, so only the bone's position places it, and
 * renders it with renderVanillaArmorPiece. The part's state and the pose stack are restored in a
 * finally block, because the armor model is shared with other render calls.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.entity.ServantEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.ItemArmorGeoLayer;

public final class ArtoriaEquipmentLayer extends ItemArmorGeoLayer<ServantEntity> {
    public ArtoriaEquipmentLayer(GeoRenderer<ServantEntity> renderer) {
        super(renderer);
    }

    @Override
    public void renderForBone(PoseStack poseStack, ServantEntity entity, GeoBone bone, RenderType renderType,
            MultiBufferSource buffers, VertexConsumer buffer, float partialTick, int light, int overlay) {
        // Armor shows only once reveal reaches 0.96, and never on a hidden bone, so it cannot
        // hover over parts that are not drawn.
        if (entity.getSummonRevealProgress(partialTick) < 0.96F || bone.isHidden()) return;
        switch (bone.getName()) {
            case "head" -> renderSlot(poseStack, entity, bone, EquipmentSlot.HEAD, buffers, partialTick, light, overlay);
            case "body" -> {
                // The body bone draws leggings first and the chestplate after, both onto the body
                // part.
                renderSlot(poseStack, entity, bone, EquipmentSlot.LEGS, buffers, partialTick, light, overlay);
                renderSlot(poseStack, entity, bone, EquipmentSlot.CHEST, buffers, partialTick, light, overlay);
            }
            case "left_arm", "right_arm" -> renderSlot(poseStack, entity, bone, EquipmentSlot.CHEST, buffers, partialTick, light, overlay);
            case "left_leg", "right_leg" -> {
                renderSlot(poseStack, entity, bone, EquipmentSlot.LEGS, buffers, partialTick, light, overlay);
                renderSlot(poseStack, entity, bone, EquipmentSlot.FEET, buffers, partialTick, light, overlay);
            }
            // Any other bone, such as hair, hands or skirt, gets no armor.
            default -> { }
        }
    }

    private void renderSlot(PoseStack poseStack, ServantEntity entity, GeoBone bone, EquipmentSlot slot,
            MultiBufferSource buffers, float partialTick, int light, int overlay) {
        ItemStack stack = entity.getItemBySlot(slot);
        // Skips empty or non-armor stacks, and armor meant for another slot, such as a helmet
        // placed in the chest slot.
        if (!(stack.getItem() instanceof ArmorItem armor) || armor.getEquipmentSlot() != slot) return;
        HumanoidModel<?> armorModel = getModelForItem(bone, slot, stack, entity);
        ModelPart part = switch (bone.getName()) {
            case "head" -> armorModel.head;
            case "left_arm" -> armorModel.leftArm;
            case "right_arm" -> armorModel.rightArm;
            case "left_leg" -> armorModel.leftLeg;
            case "right_leg" -> armorModel.rightLeg;
            // The body bone, and any name not listed, uses the body part.
            default -> armorModel.body;
        };
        // The model part is shared state, so its pose, scale and visibility are saved here and
        // restored after drawing.
        PartPose savedPose = part.storePose();
        float xScale = part.xScale, yScale = part.yScale, zScale = part.zScale;
        boolean visible = part.visible;
        poseStack.pushPose();
        try {
            // The body bone is raised 12 pixels, and the right and left arms are shifted by -0.5
            // and +0.5 pixels on X.
            float torsoOffset = bone.getName().equals("body") ? 12F : 0F;
            float sideOffset = bone.getName().equals("right_arm") ? -0.5F
                : bone.getName().equals("left_arm") ? 0.5F : 0F;
            // Bone pivots are in model pixels, so they are divided by 16 to get blocks. A body
            // pivotY of 12 plus the 12 offset gives 24/16 = 1.5.
            poseStack.translate((bone.getPivotX() + sideOffset) / 16F, (bone.getPivotY() + torsoOffset) / 16F,
                bone.getPivotZ() / 16F);
            // Vanilla model parts are built with Y pointing down, so X and Y are flipped to match
            // the bone's space.
            poseStack.scale(-1F, -1F, 1F);
            // Neutralise the vanilla part so only the bone's transform places it
            part.setPos(0F, 0F, 0F);
            part.zRot = part.yRot = part.xRot = 0F;
            part.xScale = part.yScale = part.zScale = 1F;
            part.visible = true;
            renderVanillaArmorPiece(poseStack, entity, bone, slot, stack, part, buffers, partialTick, light, overlay);
        } finally {
            part.loadPose(savedPose);
            part.xScale = xScale;
            part.yScale = yScale;
            part.zScale = zScale;
            part.visible = visible;
            poseStack.popPose();
        }
    }
}
