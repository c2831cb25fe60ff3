/*
 * GeckoLib model for the archer servant that points at fixed geo, texture and animation assets and
 * adjusts bones by code each frame. setCustomAnimations adds head look on top of the keyframed
 * pose and sways hair and coat bones from time and limb swing. It also hides body parts in stages
 * as summon reveal progress rises: legs, then body and coat, then arms, then head and hair. Bones
 * the model lacks are skipped through getBone's Optional.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.entity.ServantEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public final class ArcherGeoModel extends GeoModel<ServantEntity> {
    /**
     * Every asset path resolves under the fateprototype namespace.
     */
    private static ResourceLocation asset(String path) {
        return ResourceLocation.fromNamespaceAndPath("fateprototype", path);
    }

    @Override
    public ResourceLocation getModelResource(ServantEntity entity) {
        return asset("geo/archer_emiya.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ServantEntity entity) {
        return asset("textures/entity/servant/archer_emiya.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ServantEntity entity) {
        return asset("animations/archer_emiya.animation.json");
    }

    @Override
    public void setCustomAnimations(ServantEntity entity, long instanceId, AnimationState<ServantEntity> state) {
        EntityModelData data = state.getData(DataTickets.ENTITY_MODEL_DATA);
        // Head look is skipped while downed or casting, so those animated head poses stay as they
        // are.
        if (data != null && !entity.isDowned() && !entity.isArtoriaCastingAnimation()) {
            getBone("head").ifPresent(h -> {
                // The clamped look angles are added to the animated rotation: pitch within ±35°,
                // yaw within ±50°, converted to radians. For example, a netHeadYaw of 80 becomes
                // 50°, about 0.873 rad.
                h.setRotX(h.getRotX() + Mth.clamp(data.headPitch(), -35F, 35F) * Mth.DEG_TO_RAD);
                h.setRotY(h.getRotY() + Mth.clamp(data.netHeadYaw(), -50F, 50F) * Mth.DEG_TO_RAD);
            });
        }
        // Time is counted in ticks plus the partial tick, so the sine motion stays smooth between
        // ticks.
        float time = entity.tickCount + state.getPartialTick();
        float motion = Mth.clamp(state.getLimbSwingAmount(), 0F, 1F);
        float reveal = entity.getSummonRevealProgress(state.getPartialTick());
        boolean hasHelmet = entity.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof ArmorItem;
        for (String hair : new String[]{"hair_cap", "hair_right", "hair_left", "hair_spike_0",
                "hair_spike_1", "hair_spike_2", "hair_spike_3", "hair_spike_4"}) {
            getBone(hair).ifPresent(bone -> {
                // Hair hides under any ArmorItem helmet, and also before reveal reaches 0.66, the
                // same point the head appears.
                bone.setHidden(hasHelmet || reveal < 0.66F);
                // Rotation starts from the initial snapshot rather than the current value, so the
                // sway does not build up over frames. Its amplitude is 0.008 rad.
                bone.setRotX(bone.getInitialSnapshot().getRotX() + Mth.sin(time * 0.12F) * 0.008F);
            });
        }
        for (String side : new String[]{"right", "left"}) {
            // Reads the leg's current X rotation, or 0 if the model has no such leg bone.
            float legSwing = getBone(side + "_leg").map(bone -> bone.getRotX()).orElse(0F);
            getBone("coat_back_" + side).ifPresent(bone -> {
                bone.setRotX(bone.getInitialSnapshot().getRotX()
                        + Mth.clamp(legSwing * 0.65F, -0.70F, 0.0F) - motion * 0.08F);
                bone.setHidden(reveal < 0.28F);
            });
            getBone("coat_side_" + side).ifPresent(bone -> {
                // The sign is mirrored so the two side panels sway in opposite Z directions.
                float outward = side.equals("right") ? 1.0F : -1.0F;
                float sway = outward * (motion * 0.10F + Mth.sin(time * 0.12F) * 0.018F);
                bone.setRotZ(bone.getInitialSnapshot().getRotZ() + sway);
                bone.setHidden(reveal < 0.28F);
            });
            // Reveal thresholds are legs 0.08, body and coat 0.28, arms 0.46 and head 0.66. At
            // reveal 0.3, for example, the legs, body and coat show while the arms and head stay
            // hidden.
            hideTree(side + "_leg", reveal < 0.08F);
            hideTree(side + "_arm", reveal < 0.46F);
        }
        getBone("body").ifPresent(bone -> bone.setHidden(reveal < 0.28F));
        hideTree("head", reveal < 0.66F);
    }

    /**
     * Hides or shows a bone together with all its children.
     */
    private void hideTree(String name, boolean hidden) {
        getBone(name).ifPresent(bone -> { bone.setHidden(hidden); bone.setChildrenHidden(hidden); });
    }
}
