/*
 * Declares the mod's two entity types in a deferred register: the servant mob and a zombie-based
 * familiar. The holders resolve only once ENTITY_TYPES is attached to the mod event bus, so
 * calling get() on them before then fails.
 */
package com.example.fateprototype.registry;

import com.example.fateprototype.entity.ServantEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "fateprototype");

    /**
     * The hitbox is 0.6 by 1.8 blocks, the player's own size, and the builder's factory is the
     * ServantEntity constructor.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ServantEntity>> SERVANT = ENTITY_TYPES.register("servant",
            () -> EntityType.Builder.of(ServantEntity::new, MobCategory.CREATURE).sized(0.6F, 1.8F).build("servant"));
    /**
     * The Caster's summon is a vanilla zombie under its own type, drawn by the zombie renderer.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> CASTER_FAMILIAR = ENTITY_TYPES.register("caster_familiar",
            () -> EntityType.Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("caster_familiar"));

    private ModEntityTypes() {}
}
