/*
 * Client item extension that supplies a custom humanoid armor model for the Saber armor pieces. It
 * bakes inner and outer models from the registered layer definitions on first use. It keeps them
 * until the game's entity model set is a different instance, then rebakes.
 */
package com.example.fateprototype.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public final class ArtoriaArmorExtensions implements IClientItemExtensions {
    /**
     * These locations must match the layer definitions registered in FatePrototypeClient.
     */
    public static final ModelLayerLocation INNER = new ModelLayerLocation(
        ResourceLocation.fromNamespaceAndPath("fateprototype", "artoria_armor"), "inner");
    public static final ModelLayerLocation OUTER = new ModelLayerLocation(
        ResourceLocation.fromNamespaceAndPath("fateprototype", "artoria_armor"), "outer");
    /**
     * Holds the model set the cached models were baked from. It starts null, so the first call
     * always bakes.
     */
    private EntityModelSet bakedModelSet;
    private ArtoriaArmorModel inner;
    private ArtoriaArmorModel outer;

    @Override
    public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack,
            EquipmentSlot slot, HumanoidModel<?> original) {
        EntityModelSet current = Minecraft.getInstance().getEntityModels();
        // Rebake when the model set is replaced, e.g. after a resource reload
        if (current != bakedModelSet) {
            inner = new ArtoriaArmorModel(current.bakeLayer(INNER));
            outer = new ArtoriaArmorModel(current.bakeLayer(OUTER));
            bakedModelSet = current;
        }
        // Leggings get the inner model; head, chest and feet get the outer one.
        return slot == EquipmentSlot.LEGS ? inner : outer;
    }
}
