/*
 * Gives a servant the fixed equipment set for its class: a main-hand weapon, an optional off-hand
 * weapon, and four armor pieces. equip looks up the class, fills each slot with a fresh
 * single-item stack, and for Archer also calls the servant's initial bow setup.
 */
package com.example.fateprototype.servant;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.registry.ModItems;

import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;

public final class ServantLoadouts {
    /**
     * An immutable map with one entry per class. Any class passed to equip must have an entry
     * here, because the lookup result is dereferenced without a check. Only Archer has an off-hand
     * item (Bakuya beside Kanshou).
     */
    private static final Map<ServantClass, Loadout> LOADOUTS = Map.of(
            ServantClass.SABER, new Loadout(ModItems.EXCALIBUR, null,
                    ModItems.SABER_HELMET, ModItems.SABER_CHESTPLATE, ModItems.SABER_LEGGINGS, ModItems.SABER_BOOTS),
            ServantClass.ARCHER, new Loadout(ModItems.KANSHOU, ModItems.BAKUYA,
                    ModItems.ARCHER_HELMET, ModItems.ARCHER_CHESTPLATE, ModItems.ARCHER_LEGGINGS, ModItems.ARCHER_BOOTS),
            ServantClass.LANCER, new Loadout(ModItems.GAE_BOLG, null,
                    ModItems.LANCER_HELMET, ModItems.LANCER_CHESTPLATE, ModItems.LANCER_LEGGINGS, ModItems.LANCER_BOOTS),
            ServantClass.RIDER, new Loadout(ModItems.GORDIUS_BLADE, null,
                    ModItems.RIDER_HELMET, ModItems.RIDER_CHESTPLATE, ModItems.RIDER_LEGGINGS, ModItems.RIDER_BOOTS),
            ServantClass.CASTER, new Loadout(ModItems.RULE_BREAKER, null,
                    ModItems.CASTER_HELMET, ModItems.CASTER_CHESTPLATE, ModItems.CASTER_LEGGINGS, ModItems.CASTER_BOOTS),
            ServantClass.ASSASSIN, new Loadout(ModItems.MONOHOSHI_ZAO, null,
                    ModItems.ASSASSIN_HELMET, ModItems.ASSASSIN_CHESTPLATE, ModItems.ASSASSIN_LEGGINGS, ModItems.ASSASSIN_BOOTS),
            ServantClass.BERSERKER, new Loadout(ModItems.NINE_LIVES_AXE_SWORD, null,
                    ModItems.BERSERKER_HELMET, ModItems.BERSERKER_CHESTPLATE, ModItems.BERSERKER_LEGGINGS, ModItems.BERSERKER_BOOTS));

    private ServantLoadouts() {}

    public static void equip(ServantEntity servant, ServantClass servantClass) {
        Loadout loadout = LOADOUTS.get(servantClass);
        // Each call builds a new stack, so servants never share ItemStack instances.
        servant.setItemSlot(EquipmentSlot.MAINHAND, item(loadout.weapon()));
        // A null off-hand leaves the existing off-hand slot untouched rather than clearing it.
        if (loadout.offhand() != null) {
            servant.setItemSlot(EquipmentSlot.OFFHAND, item(loadout.offhand()));
        }
        // Runs after both hand slots are set and before the armor is equipped.
        if (servantClass == ServantClass.ARCHER) servant.supplyInitialArcherBow();
        servant.setItemSlot(EquipmentSlot.HEAD, item(loadout.helmet()));
        servant.setItemSlot(EquipmentSlot.CHEST, item(loadout.chestplate()));
        servant.setItemSlot(EquipmentSlot.LEGS, item(loadout.leggings()));
        servant.setItemSlot(EquipmentSlot.FEET, item(loadout.boots()));
    }

    private static ItemStack item(DeferredItem<Item> item) {
        return new ItemStack(item.get());
    }

    /**
     * Slots are stored as DeferredItem references and resolved only in item(), so the map can be
     * built before the items are registered.
     */
    private record Loadout(
            DeferredItem<Item> weapon,
            DeferredItem<Item> offhand,
            DeferredItem<Item> helmet,
            DeferredItem<Item> chestplate,
            DeferredItem<Item> leggings,
            DeferredItem<Item> boots) {}
}
