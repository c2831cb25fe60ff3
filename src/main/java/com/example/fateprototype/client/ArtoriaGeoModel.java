/*
 * GeckoLib model for the Artoria servant with fixed asset paths and code-driven bone motion each
 * frame. setCustomAnimations adds head look on top of the animation and sways hair by time,
 * movement and downed state. It also bends the skirt panels from leg swing and hides hair under
 * most helmets. Body parts then appear in stages as summon reveal progress rises, each side's
 * right limb before its left.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.registry.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public final class ArtoriaGeoModel extends GeoModel<ServantEntity> {
    private static ResourceLocation asset(String path) {
        return ResourceLocation.fromNamespaceAndPath("fateprototype", path);
    }

    @Override
    public ResourceLocation getModelResource(ServantEntity entity) {
        return asset("geo/artoria.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ServantEntity entity) {
        return asset("textures/entity/servant/artoria.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ServantEntity entity) {
        return asset("animations/artoria.animation.json");
    }

    @Override
    public void setCustomAnimations(ServantEntity entity, long instanceId, AnimationState<ServantEntity> animationState) {
        EntityModelData data = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        if (data != null && !entity.isDowned() && !entity.isArtoriaCastingAnimation()) {
            getBone("head").ifPresent(head -> {
                head.setRotX(head.getRotX() + Mth.clamp(data.headPitch(), -35F, 35F) * Mth.DEG_TO_RAD);
                // Yaw here is clamped to ±55°, while pitch stays within ±35°.
                head.setRotY(head.getRotY() + Mth.clamp(data.netHeadYaw(), -55F, 55F) * Mth.DEG_TO_RAD);
            });
        }

        float time = entity.tickCount + animationState.getPartialTick();
        float movement = Mth.clamp(animationState.getLimbSwingAmount(), 0F, 1F);
        // Sway amplitude is 0.004 rad when downed, 0.008 when standing still and up to 0.028 at
        // full movement.
        float amplitude = entity.isDowned() ? 0.004F : 0.008F + movement * 0.020F;
        String[] hair = {"bang_left", "bang_center", "bang_right", "hair_right", "hair_left", "hair_back", "hair_bun", "ahoge"};
        for (int i = 0; i < hair.length; i++) {
            // Each strand is offset by 0.8 rad of phase per index, so the strands do not move
            // together; ahoge, at index 7, is shifted 5.6 rad.
            float phase = time * 0.14F + i * 0.8F;
            getBone(hair[i]).ifPresent(bone -> {
                bone.setRotX(bone.getInitialSnapshot().getRotX() + Mth.sin(phase) * amplitude);
                // Z sway runs at 0.73 times the frequency and 0.45 times the amplitude, so it
                // drifts out of step with X.
                bone.setRotZ(bone.getInitialSnapshot().getRotZ() + Mth.sin(phase * 0.73F) * amplitude * 0.45F);
            });
        }

        for (String side : new String[]{"right", "left"}) {
            float legSwing = getBone(side + "_leg").map(bone -> bone.getRotX()).orElse(0F);
            // A forward swing lifts the front panel and a backward swing drops the back panel,
            // each scaled by 0.8 and capped at 0.65. A legSwing of 0.5 gives a front lift of 0.4
            // and a back drop of 0; a legSwing of -1 gives a back drop of -0.65.
            float frontLift = Mth.clamp(legSwing * 0.80F, 0.0F, 0.65F);
            float backDrop = Mth.clamp(legSwing * 0.80F, -0.65F, 0.0F);
            getBone("skirt_front_" + side).ifPresent(bone ->
                bone.setRotX(bone.getInitialSnapshot().getRotX() + frontLift));
            getBone("skirt_back_" + side).ifPresent(bone ->
                bone.setRotX(bone.getInitialSnapshot().getRotX() + backDrop));
        }

        ItemStack helmet = entity.getItemBySlot(EquipmentSlot.HEAD);
        // Any ArmorItem helmet hides the hair except the Saber helmet, which leaves the hair
        // showing.
        boolean helmetCoversHair = helmet.getItem() instanceof ArmorItem
            && !helmet.is(ModItems.SABER_HELMET.get());
        for (String bone : new String[]{"hair_cap", "bang_left", "bang_center", "bang_right",
                "hair_right", "hair_left", "hair_back", "hair_bun", "ahoge"}) {
            // Visibility is set on every frame, so hair returns as soon as the helmet is removed.
            getBone(bone).ifPresent(modelBone -> modelBone.setHidden(helmetCoversHair));
        }

        float reveal = entity.getSummonRevealProgress(animationState.getPartialTick());
        // Reveal order is right leg 0.04, left leg 0.08, body 0.28, right arm 0.42, left arm 0.46
        // and head 0.66.
        hideTree("right_leg", reveal < 0.04F);
        hideTree("left_leg", reveal < 0.08F);
        getBone("body").ifPresent(bone -> bone.setHidden(reveal < 0.28F));
        hideTree("right_arm", reveal < 0.42F);
        hideTree("left_arm", reveal < 0.46F);
        hideTree("head", reveal < 0.66F);
        // The collar bow and skirt pieces appear with the body at 0.28.
        for (String part : new String[]{"collar_bow", "skirt_under", "skirt_front_right",
                "skirt_front_left", "skirt_back_right", "skirt_back_left",
                "skirt_side_right", "skirt_side_left"}) {
            hideTree(part, reveal < 0.28F);
        }
    }

    /**
     * Applies the same hidden flag to the bone and to all its children.
     */
    private void hideTree(String name, boolean hidden) {
        getBone(name).ifPresent(bone -> {
            bone.setHidden(hidden);
            bone.setChildrenHidden(hidden);
        });
    }
}
