/*
 * Registers all 41 items into one deferred item register: three items with their own classes,
 * eight identical diamond-tier swords, a plain bow, four armor pieces for each of seven classes,
 * and the legacy blades. Two private helpers, sword and armor, build most entries, and CLASS_ARMOR
 * gathers the armor holders for the creative tab. Entries are added to ITEMS in field order
 * because static fields initialize from top to bottom, and no item exists until the register is
 * attached to the mod event bus.
 */
package com.example.fateprototype.registry;

import com.example.fateprototype.item.CommandSpellItem;
import com.example.fateprototype.item.HeroicRelicItem;
import com.example.fateprototype.item.LegacyArcherBladesItem;
import com.example.fateprototype.item.MasterBookItem;

import java.util.List;
import java.util.Locale;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorItem.Type;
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

    /**
     * Items with behaviour of their own come from their own classes; the rest below are stock
     * vanilla item types.
     */
    public static final DeferredItem<Item> HEROIC_RELIC = ITEMS.register("heroic_relic", HeroicRelicItem::new);
    public static final DeferredItem<Item> COMMAND_SPELL = ITEMS.register("command_spell", CommandSpellItem::new);
    public static final DeferredItem<Item> MASTER_BOOK = ITEMS.register("master_book", MasterBookItem::new);

    /**
     * Each sword is a diamond-tier SwordItem with damage bonus 3 and speed -2.4. createAttributes
     * adds the tier's own bonus of 3, giving +6 over the player's base 1, so 7 damage, and 4 - 2.4
     * = 1.6 attacks a second.
     */
    public static final DeferredItem<Item> EXCALIBUR = sword("excalibur");
    public static final DeferredItem<Item> KANSHOU = sword("kanshou");
    public static final DeferredItem<Item> BAKUYA = sword("bakuya");
    public static final DeferredItem<Item> GAE_BOLG = sword("gae_bolg");
    public static final DeferredItem<Item> GORDIUS_BLADE = sword("gordius_blade");
    public static final DeferredItem<Item> RULE_BREAKER = sword("rule_breaker");
    public static final DeferredItem<Item> MONOHOSHI_ZAO = sword("monohoshi_zao");
    public static final DeferredItem<Item> NINE_LIVES_AXE_SWORD = sword("nine_lives_axe_sword");
    /**
     * A plain vanilla BowItem with default properties, registered under this mod's namespace.
     */
    public static final DeferredItem<Item> ARCHER_BOW = ITEMS.register("archer_bow", () -> new BowItem(new Item.Properties()));

    /**
     * The armor fields must stay above CLASS_ARMOR: static fields initialize in text order, and
     * List.of would throw on the null that a not-yet-set field still holds.
     */
    public static final DeferredItem<Item> SABER_HELMET = armor(ModArmorMaterials.SABER, Type.HELMET);
    public static final DeferredItem<Item> SABER_CHESTPLATE = armor(ModArmorMaterials.SABER, Type.CHESTPLATE);
    public static final DeferredItem<Item> SABER_LEGGINGS = armor(ModArmorMaterials.SABER, Type.LEGGINGS);
    public static final DeferredItem<Item> SABER_BOOTS = armor(ModArmorMaterials.SABER, Type.BOOTS);
    public static final DeferredItem<Item> ARCHER_HELMET = armor(ModArmorMaterials.ARCHER, Type.HELMET);
    public static final DeferredItem<Item> ARCHER_CHESTPLATE = armor(ModArmorMaterials.ARCHER, Type.CHESTPLATE);
    public static final DeferredItem<Item> ARCHER_LEGGINGS = armor(ModArmorMaterials.ARCHER, Type.LEGGINGS);
    public static final DeferredItem<Item> ARCHER_BOOTS = armor(ModArmorMaterials.ARCHER, Type.BOOTS);
    public static final DeferredItem<Item> LANCER_HELMET = armor(ModArmorMaterials.LANCER, Type.HELMET);
    public static final DeferredItem<Item> LANCER_CHESTPLATE = armor(ModArmorMaterials.LANCER, Type.CHESTPLATE);
    public static final DeferredItem<Item> LANCER_LEGGINGS = armor(ModArmorMaterials.LANCER, Type.LEGGINGS);
    public static final DeferredItem<Item> LANCER_BOOTS = armor(ModArmorMaterials.LANCER, Type.BOOTS);
    public static final DeferredItem<Item> RIDER_HELMET = armor(ModArmorMaterials.RIDER, Type.HELMET);
    public static final DeferredItem<Item> RIDER_CHESTPLATE = armor(ModArmorMaterials.RIDER, Type.CHESTPLATE);
    public static final DeferredItem<Item> RIDER_LEGGINGS = armor(ModArmorMaterials.RIDER, Type.LEGGINGS);
    public static final DeferredItem<Item> RIDER_BOOTS = armor(ModArmorMaterials.RIDER, Type.BOOTS);
    public static final DeferredItem<Item> CASTER_HELMET = armor(ModArmorMaterials.CASTER, Type.HELMET);
    public static final DeferredItem<Item> CASTER_CHESTPLATE = armor(ModArmorMaterials.CASTER, Type.CHESTPLATE);
    public static final DeferredItem<Item> CASTER_LEGGINGS = armor(ModArmorMaterials.CASTER, Type.LEGGINGS);
    public static final DeferredItem<Item> CASTER_BOOTS = armor(ModArmorMaterials.CASTER, Type.BOOTS);
    public static final DeferredItem<Item> ASSASSIN_HELMET = armor(ModArmorMaterials.ASSASSIN, Type.HELMET);
    public static final DeferredItem<Item> ASSASSIN_CHESTPLATE = armor(ModArmorMaterials.ASSASSIN, Type.CHESTPLATE);
    public static final DeferredItem<Item> ASSASSIN_LEGGINGS = armor(ModArmorMaterials.ASSASSIN, Type.LEGGINGS);
    public static final DeferredItem<Item> ASSASSIN_BOOTS = armor(ModArmorMaterials.ASSASSIN, Type.BOOTS);
    public static final DeferredItem<Item> BERSERKER_HELMET = armor(ModArmorMaterials.BERSERKER, Type.HELMET);
    public static final DeferredItem<Item> BERSERKER_CHESTPLATE = armor(ModArmorMaterials.BERSERKER, Type.CHESTPLATE);
    public static final DeferredItem<Item> BERSERKER_LEGGINGS = armor(ModArmorMaterials.BERSERKER, Type.LEGGINGS);
    public static final DeferredItem<Item> BERSERKER_BOOTS = armor(ModArmorMaterials.BERSERKER, Type.BOOTS);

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

    /**
     * Static-only holder; the private constructor blocks instances.
     */
    private ModItems() {}

    /**
     * Each call adds a new entry, so a repeated name makes ITEMS.register throw, since a deferred
     * register rejects duplicate ids.
     */
    private static DeferredItem<Item> sword(String name) {
        // The supplier runs when the registry event fires, so the SwordItem is created then, not
        // when the class loads.
        return ITEMS.register(name, () -> new SwordItem(Tiers.DIAMOND,
                new Item.Properties().attributes(SwordItem.createAttributes(Tiers.DIAMOND, 3, -2.4F))));
    }

    /**
     * Registers e.g. "saber_helmet" on the saber material.
     */
    private static DeferredItem<Item> armor(DeferredHolder<ArmorMaterial, ArmorMaterial> material, Type type) {
        // Locale.ROOT keeps ids stable under any default locale; with Turkish rules LEGGINGS would
        // lower to a dotless i and yield an invalid id. If a material's id path is lancer, BOOTS
        // gives lancer_boots.
        return ITEMS.register(material.getId().getPath() + "_" + type.name().toLowerCase(Locale.ROOT),
                () -> new ArmorItem(ModArmorMaterials.holder(material), type, new Item.Properties()));
    }
}
