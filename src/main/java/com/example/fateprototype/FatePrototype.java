/*
 * Wires the mod into the loader. The constructor puts each deferred register (armor materials,
 * items, entity types, menus and creative tabs) on the mod event bus. It then adds two listeners:
 * one registers the network payloads, and one gives the two custom entity types their attribute
 * sets.
 */
package com.example.fateprototype;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.network.ModNetwork;
import com.example.fateprototype.registry.ModArmorMaterials;
import com.example.fateprototype.registry.ModCreativeTabs;
import com.example.fateprototype.registry.ModEntityTypes;
import com.example.fateprototype.registry.ModItems;
import com.example.fateprototype.registry.ModMenuTypes;

import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@Mod("fateprototype")
public final class FatePrototype {
    public FatePrototype(IEventBus modBus) {
        // Armor materials are registered first, because the armor items hold their holders.
        ModArmorMaterials.ARMOR_MATERIALS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModEntityTypes.ENTITY_TYPES.register(modBus);
        ModMenuTypes.MENUS.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);
        modBus.addListener(ModNetwork::registerPayloads);
        // Every living entity type needs an attribute set from this event before instances can be
        // created.
        modBus.addListener(FatePrototype::registerAttributes);
    }

    private static void registerAttributes(EntityAttributeCreationEvent event) {
        // The servant's set adds 60 max health, 0.3 movement speed, 8 attack damage and 32 follow
        // range to the mob defaults.
        event.put(ModEntityTypes.SERVANT.get(), ServantEntity.createAttributes().build());
        // The caster familiar is a plain zombie, so it takes the zombie's attributes.
        event.put(ModEntityTypes.CASTER_FAMILIAR.get(), Zombie.createAttributes().build());
    }
}
