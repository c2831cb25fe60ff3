package com.example.fateprototype.registry;

import com.example.fateprototype.item.CommandSpellItem;
import com.example.fateprototype.item.HeroicRelicItem;
import com.example.fateprototype.item.LegacyArcherBladesItem;
import com.example.fateprototype.item.MasterBookItem;

import java.util.List;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("fateprototype");

    public static final DeferredItem<Item> HEROIC_RELIC = ITEMS.register("heroic_relic", HeroicRelicItem::new);
    public static final DeferredItem<Item> COMMAND_SPELL = ITEMS.register("command_spell", CommandSpellItem::new);
    public static final DeferredItem<Item> MASTER_BOOK = ITEMS.register("master_book", MasterBookItem::new);

    public static final DeferredItem<Item> EXCALIBUR = sword("excalibur");
    public static final DeferredItem<Item> KANSHOU = sword("kanshou");
    public static final DeferredItem<Item> BAKUYA = sword("bakuya");
    public static final DeferredItem<Item> GAE_BOLG = sword("gae_bolg");
    public static final DeferredItem<Item> GORDIUS_BLADE = sword("gordius_blade");
    public static final DeferredItem<Item> RULE_BREAKER = sword("rule_breaker");
    public static final DeferredItem<Item> MONOHOSHI_ZAO = sword("monohoshi_zao");
    public static final DeferredItem<Item> NINE_LIVES_AXE_SWORD = sword("nine_lives_axe_sword");
    public static final DeferredItem<Item> ARCHER_BOW = ITEMS.register("archer_bow", () -> new BowItem(new Item.Properties()));

    public static final DeferredItem<Item> SABER_HELMET = armor("saber", ModArmorMaterials.SABER, ArmorItem.Type.HELMET);
    public static final DeferredItem<Item> SABER_CHESTPLATE = armor("saber", ModArmorMaterials.SABER, ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<Item> SABER_LEGGINGS = armor("saber", ModArmorMaterials.SABER, ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<Item> SABER_BOOTS = armor("saber", ModArmorMaterials.SABER, ArmorItem.Type.BOOTS);
    public static final DeferredItem<Item> ARCHER_HELMET = armor("archer", ModArmorMaterials.ARCHER, ArmorItem.Type.HELMET);
    public static final DeferredItem<Item> ARCHER_CHESTPLATE = armor("archer", ModArmorMaterials.ARCHER, ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<Item> ARCHER_LEGGINGS = armor("archer", ModArmorMaterials.ARCHER, ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<Item> ARCHER_BOOTS = armor("archer", ModArmorMaterials.ARCHER, ArmorItem.Type.BOOTS);
    public static final DeferredItem<Item> LANCER_HELMET = armor("lancer", ModArmorMaterials.LANCER, ArmorItem.Type.HELMET);
    public static final DeferredItem<Item> LANCER_CHESTPLATE = armor("lancer", ModArmorMaterials.LANCER, ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<Item> LANCER_LEGGINGS = armor("lancer", ModArmorMaterials.LANCER, ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<Item> LANCER_BOOTS = armor("lancer", ModArmorMaterials.LANCER, ArmorItem.Type.BOOTS);
    public static final DeferredItem<Item> RIDER_HELMET = armor("rider", ModArmorMaterials.RIDER, ArmorItem.Type.HELMET);
    public static final DeferredItem<Item> RIDER_CHESTPLATE = armor("rider", ModArmorMaterials.RIDER, ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<Item> RIDER_LEGGINGS = armor("rider", ModArmorMaterials.RIDER, ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<Item> RIDER_BOOTS = armor("rider", ModArmorMaterials.RIDER, ArmorItem.Type.BOOTS);
    public static final DeferredItem<Item> CASTER_HELMET = armor("caster", ModArmorMaterials.CASTER, ArmorItem.Type.HELMET);
    public static final DeferredItem<Item> CASTER_CHESTPLATE = armor("caster", ModArmorMaterials.CASTER, ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<Item> CASTER_LEGGINGS = armor("caster", ModArmorMaterials.CASTER, ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<Item> CASTER_BOOTS = armor("caster", ModArmorMaterials.CASTER, ArmorItem.Type.BOOTS);
    public static final DeferredItem<Item> ASSASSIN_HELMET = armor("assassin", ModArmorMaterials.ASSASSIN, ArmorItem.Type.HELMET);
    public static final DeferredItem<Item> ASSASSIN_CHESTPLATE = armor("assassin", ModArmorMaterials.ASSASSIN, ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<Item> ASSASSIN_LEGGINGS = armor("assassin", ModArmorMaterials.ASSASSIN, ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<Item> ASSASSIN_BOOTS = armor("assassin", ModArmorMaterials.ASSASSIN, ArmorItem.Type.BOOTS);
    public static final DeferredItem<Item> BERSERKER_HELMET = armor("berserker", ModArmorMaterials.BERSERKER, ArmorItem.Type.HELMET);
    public static final DeferredItem<Item> BERSERKER_CHESTPLATE = armor("berserker", ModArmorMaterials.BERSERKER, ArmorItem.Type.CHESTPLATE);
    public static final DeferredItem<Item> BERSERKER_LEGGINGS = armor("berserker", ModArmorMaterials.BERSERKER, ArmorItem.Type.LEGGINGS);
    public static final DeferredItem<Item> BERSERKER_BOOTS = armor("berserker", ModArmorMaterials.BERSERKER, ArmorItem.Type.BOOTS);

    /**
     * Every class's four pieces in ServantClass order; the creative tab lists them in this order.
     */
    public static final List<DeferredItem<Item>> CLASS_ARMOR = List.of(
            SABER_HELMET, SABER_CHESTPLATE, SABER_LEGGINGS, SABER_BOOTS,
            ARCHER_HELMET, ARCHER_CHESTPLATE, ARCHER_LEGGINGS, ARCHER_BOOTS,
            LANCER_HELMET, LANCER_CHESTPLATE, LANCER_LEGGINGS, LANCER_BOOTS,
            RIDER_HELMET, RIDER_CHESTPLATE, RIDER_LEGGINGS, RIDER_BOOTS,
            CASTER_HELMET, CASTER_CHESTPLATE, CASTER_LEGGINGS, CASTER_BOOTS,
            ASSASSIN_HELMET, ASSASSIN_CHESTPLATE, ASSASSIN_LEGGINGS, ASSASSIN_BOOTS,
            BERSERKER_HELMET, BERSERKER_CHESTPLATE, BERSERKER_LEGGINGS, BERSERKER_BOOTS);

    /**
     * Registered but left out of the creative tab.
     */
    public static final DeferredItem<Item> LEGACY_ARCHER_BLADES = ITEMS.register("archer_blades", LegacyArcherBladesItem::new);

    private ModItems() {}

    private static DeferredItem<Item> sword(String name) {
        return ITEMS.register(name, () -> new SwordItem(Tiers.DIAMOND,
                new Item.Properties().attributes(SwordItem.createAttributes(Tiers.DIAMOND, 3, -2.4F))));
    }

    /**
     * Registers e.g. "saber_helmet" on the given material.
     */
    private static DeferredItem<Item> armor(String servantClass, DeferredHolder<ArmorMaterial, ArmorMaterial> material, ArmorItem.Type type) {
        return ITEMS.register(servantClass + "_" + type.name().toLowerCase(java.util.Locale.ROOT),
                () -> new ArmorItem(ModArmorMaterials.holder(material), type, new Item.Properties()));
    }
}
