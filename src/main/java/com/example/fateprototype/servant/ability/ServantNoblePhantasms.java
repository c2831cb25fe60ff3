package com.example.fateprototype.servant.ability;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.master.MasterData;
import com.example.fateprototype.network.ServantVisualEffectPayload;
import com.example.fateprototype.servant.ServantClass;
import com.example.fateprototype.servant.visual.ServantVisualEffect;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The Noble Phantasm: the master starts the cast, and the servant's tick releases it as a 24-block
 * strike along the line from its eyes.
 */
public final class ServantNoblePhantasms {
    /** The cast tick on which the strike is released. */
    public static final int RELEASE_TICK = 40;
    private static final double RANGE = 24.0;
    private static final float DAMAGE = 30.0F;

    private ServantNoblePhantasms() {}

    public static float pranaCost() {
        return 50.0F;
    }

    public static int cooldownTicks() {
        return 1200;
    }

    /**
     * Starts the master's bound servant's cast. Refused, with nothing spent, without a loaded
     * servant, while it is downed, in spirit form or cooling down, or when prana is short.
     */
    public static boolean activate(Player master) {
        Optional<ServantEntity> bound = MasterData.findBoundServant((ServerLevel) master.level(), master);
        if (bound.isEmpty()) return false;
        ServantEntity servant = bound.get();
        // Prana is checked and spent last, so a refusal for any earlier reason costs nothing.
        if (servant.isDowned() || servant.isSpiritForm() || servant.getNoblePhantasmCooldownTicks() > 0
                || !MasterData.trySpendPrana(master, pranaCost())) return false;
        // The 1200-tick (60 s) cooldown starts when the cast begins, not at release on cast tick
        // 40.
        servant.startNoblePhantasm(cooldownTicks());
        return true;
    }

    /**
     * Strikes every living entity but the servant and its owner whose box the line crosses, toward
     * the target or along the servant's look without one.
     */
    public static void release(ServantEntity servant) {
        Vec3 eyes = servant.getEyePosition();
        LivingEntity target = servant.getTarget();
        // Aims at the target's eyes, or along the servant's look without a target. Normalizing
        // makes scale(RANGE) reach exactly 24 blocks.
        Vec3 direction = (target != null ? target.getEyePosition().subtract(eyes) : servant.getLookAngle()).normalize();
        Vec3 end = eyes.add(direction.scale(RANGE));
        // The box from eyes to end, grown by one block, is only a coarse search. The clip test
        // keeps just the entities whose own box the line crosses.
        for (LivingEntity hit : servant.level().getEntitiesOfClass(LivingEntity.class, new AABB(eyes, end).inflate(1.0),
                entity -> entity != servant && !servant.isOwnedBy(entity) && entity.getBoundingBox().clip(eyes, end).isPresent())) {
            // Every crossed entity takes the full 30 damage, with no falloff by distance and no
            // limit on how many are hit.
            hit.hurt(servant.damageSources().mobAttack(servant), DAMAGE);
        }
        // Only Saber sends visuals. Other classes deal the same damage with no effect packets.
        if (servant.getServantClass() == ServantClass.SABER) {
            // Sent after the damage. The release effect gets a point one block along the beam for
            // direction, while beam and impact span the full 24-block line.
            PacketDistributor.sendToPlayersTrackingEntity(servant,
                    new ServantVisualEffectPayload(ServantVisualEffect.EXCALIBUR_RELEASE, eyes, eyes.add(direction)),
                    new ServantVisualEffectPayload(ServantVisualEffect.EXCALIBUR_BEAM, eyes, end),
                    new ServantVisualEffectPayload(ServantVisualEffect.EXCALIBUR_IMPACT, eyes, end));
        }
    }
}
