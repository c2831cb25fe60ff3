/*
 * Registers one armor material per servant class in a DeferredRegister that the mod must attach to
 * its event bus. Each material stores per-slot defense, enchantability, toughness and knockback
 * resistance, plus a texture layer in the fateprototype namespace. Items obtain the materials
 * through the DeferredHolder constants or holder().
 */
package com.example.fateprototype.registry;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "fateprototype");

    /**
     * Saber is the only material whose texture name ("artoria") differs from its registry name.
     * Its defense values map to boots 3, leggings 6, chestplate 8 and helmet 3.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> SABER =
            register("saber", "artoria", 15, 3.0F, 0.08F, 3, 6, 8, 3);
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> ARCHER =
            register("archer", 10, 2.0F, 0.02F, 2, 5, 6, 2);
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> LANCER =
            register("lancer", 10, 2.0F, 0.02F, 2, 5, 6, 2);
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> RIDER =
            register("rider", 10, 2.0F, 0.02F, 2, 5, 6, 2);
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> CASTER =
            register("caster", 9, 0.5F, 0.0F, 1, 3, 4, 1);
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> ASSASSIN =
            register("assassin", 12, 0.5F, 0.0F, 1, 4, 5, 1);
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> BERSERKER =
            register("berserker", 15, 3.0F, 0.1F, 3, 6, 8, 3);

    private ModArmorMaterials() {}

    /**
     * Shorthand overload that reuses the registry name as the texture name. For example, "archer"
     * registers material fateprototype:archer with texture layer fateprototype:archer.
     */
    private static DeferredHolder<ArmorMaterial, ArmorMaterial> register(
            String name,
            int enchantability,
            float toughness,
            float knockbackResistance,
            int boots,
            int leggings,
            int chestplate,
            int helmet) {
        return register(name, name, enchantability, toughness, knockbackResistance, boots, leggings, chestplate, helmet);
    }

    /**
     * Arguments are ordered boots, leggings, chestplate, helmet, so the positional literals in the
     * constants read bottom to top.
     */
    private static DeferredHolder<ArmorMaterial, ArmorMaterial> register(
            String name,
            String textureName,
            int enchantability,
            float toughness,
            float knockbackResistance,
            int boots,
            int leggings,
            int chestplate,
            int helmet) {
        // Construction is inside the supplier, so the ArmorMaterial is only built when the
        // registry fires, not when this class loads.
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
                Util.make(new EnumMap<>(ArmorItem.Type.class), defense -> {
                    defense.put(ArmorItem.Type.BOOTS, boots);
                    defense.put(ArmorItem.Type.LEGGINGS, leggings);
                    defense.put(ArmorItem.Type.CHESTPLATE, chestplate);
                    defense.put(ArmorItem.Type.HELMET, helmet);
                    // The BODY slot, used for body armor, copies the chestplate value. Berserker
                    // body armor would therefore get a defense of 8.
                    defense.put(ArmorItem.Type.BODY, chestplate);
                }),
                enchantability,
                SoundEvents.ARMOR_EQUIP_NETHERITE,
                () -> Ingredient.EMPTY,
                List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("fateprototype", textureName))),
                toughness,
                knockbackResistance));
    }

    /**
     * Returns the holder as-is, widened to Holder<ArmorMaterial> for callers that need that type.
     */
    public static Holder<ArmorMaterial> holder(DeferredHolder<ArmorMaterial, ArmorMaterial> material) {
        return material;
    }
}
