/*
 * Stores a master's state in the player's persistent NBT: the bound servant UUID, the seal class
 * ordinal, command spells, prana and max prana. Most getters write defaults on first read (3
 * spells, max prana 100, prana full), so reading can change the tag. Binding resets spells to 3,
 * while clearing a binding removes only the UUID and class and keeps spells and prana.
 * findBoundServant resolves a stored UUID across every loaded level, or adopts and binds the
 * nearest owned servant when none is stored.
 */
package com.example.fateprototype.master;

import com.example.fateprototype.entity.ServantEntity;

import java.util.Comparator;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class MasterData {
    private static final String SEAL_CLASS_TAG = "FatePrototypeSealClass";
    private static final String COMMAND_SPELLS_TAG = "FatePrototypeCommandSpells";
    private static final String SERVANT_UUID_TAG = "FatePrototypeServantUuid";
    private static final String PRANA_TAG = "FatePrototypePrana";
    private static final String MAX_PRANA_TAG = "FatePrototypeMaxPrana";

    private static final float DEFAULT_MAX_PRANA = 100.0F;
    /**
     * Per-second gain while a servant is bound; with the idle bonus below it becomes 2.0.
     */
    private static final float PASSIVE_PRANA_REGEN = 1.25F;
    private static final float IDLE_SERVANT_PRANA_BONUS = 0.75F;

    private MasterData() {
    }

    public static int getRemainingCommandSpells(Player player) {
        CompoundTag data = player.getPersistentData();
        // A missing tag is written as 3 before being read, so the first read stores the default.
        if (!data.contains(COMMAND_SPELLS_TAG)) data.putInt(COMMAND_SPELLS_TAG, 3);
        return data.getInt(COMMAND_SPELLS_TAG);
    }

    public static void spendCommandSpell(Player player) {
        // Floors at 0, so spending with no spells left keeps the count at 0.
        player.getPersistentData().putInt(COMMAND_SPELLS_TAG, Math.max(0, getRemainingCommandSpells(player) - 1));
    }

    public static float getPrana(Player player) {
        CompoundTag data = player.getPersistentData();
        ensurePranaInitialized(data);
        return data.getFloat(PRANA_TAG);
    }

    public static float getMaxPrana(Player player) {
        CompoundTag data = player.getPersistentData();
        ensurePranaInitialized(data);
        return data.getFloat(MAX_PRANA_TAG);
    }

    public static void setPrana(Player player, float amount) {
        CompoundTag data = player.getPersistentData();
        ensurePranaInitialized(data);
        // Clamps into [0, max]; with max 100, an amount of 130 stores 100 and -5 stores 0.
        data.putFloat(PRANA_TAG, Math.max(0.0F, Math.min(amount, data.getFloat(MAX_PRANA_TAG))));
    }

    public static void addPrana(Player player, float amount) {
        setPrana(player, getPrana(player) + amount);
    }

    public static boolean trySpendPrana(Player player, float amount) {
        // Creative players always succeed and are charged nothing.
        if (player.isCreative()) return true;
        float current = getPrana(player);
        // No partial spend: with 4 prana left, a cost of 5 fails and leaves the 4.
        if (current < amount) return false;
        setPrana(player, current - amount);
        return true;
    }

    public static void tickPrana(ServerPlayer player, Optional<ServantEntity> activeServant) {
        // Runs once per 20 ticks, and spectators gain nothing.
        if (player.tickCount % 20 != 0 || player.isSpectator()) return;
        if (activeServant.isEmpty()) return;

        ServantEntity servant = activeServant.get();
        float regen = PASSIVE_PRANA_REGEN;
        // A servant with no target adds the idle bonus; for example, 99 prana becomes 101 and is
        // clamped to 100.
        if (servant.getTarget() == null) {
            regen += IDLE_SERVANT_PRANA_BONUS;
        }
        addPrana(player, regen);
    }

    public static boolean hasBoundServant(Player player) {
        return player.getPersistentData().hasUUID(SERVANT_UUID_TAG);
    }

    public static Optional<UUID> getBoundServantUuid(Player player) {
        CompoundTag data = player.getPersistentData();
        return data.hasUUID(SERVANT_UUID_TAG) ? Optional.of(data.getUUID(SERVANT_UUID_TAG)) : Optional.empty();
    }

    public static void bindServant(Player player, ServantEntity servant) {
        CompoundTag data = player.getPersistentData();
        data.putUUID(SERVANT_UUID_TAG, servant.getUUID());
        data.putInt(SEAL_CLASS_TAG, servant.getServantClass().ordinal());
        // Binding, including rebinding the same servant, resets command spells to 3.
        data.putInt(COMMAND_SPELLS_TAG, 3);
        ensurePranaInitialized(data);
    }

    public static void clearServant(Player player) {
        player.getPersistentData().remove(SERVANT_UUID_TAG);
        // Command spells and prana stay, so a later bind starts with the current prana.
        player.getPersistentData().remove(SEAL_CLASS_TAG);
    }

    public static void clearServant(Player player, ServantEntity servant) {
        CompoundTag data = player.getPersistentData();
        // Clears only when the stored binding is this servant, so an old servant cannot wipe a
        // newer binding.
        if (data.hasUUID(SERVANT_UUID_TAG) && data.getUUID(SERVANT_UUID_TAG).equals(servant.getUUID())) {
            data.remove(SERVANT_UUID_TAG);
            data.remove(SEAL_CLASS_TAG);
        }
    }

    public static Optional<ServantEntity> findBoundServant(ServerLevel fallbackLevel, Player player) {
        CompoundTag data = player.getPersistentData();
        if (data.hasUUID(SERVANT_UUID_TAG)) {
            // With a stored UUID no nearby search happens; an unloaded or dead servant gives empty
            // and the binding stays.
            return findLoadedServantByUuid(fallbackLevel.getServer(), data.getUUID(SERVANT_UUID_TAG));
        }

        // No stored binding: adopt the nearest owned servant within 64 blocks.
        return fallbackLevel.getEntitiesOfClass(
                        ServantEntity.class,
                        player.getBoundingBox().inflate(64.0),
                        servant -> servant.isOwnedBy(player)
                ).stream()
                .min(Comparator.comparingDouble(servant -> servant.distanceToSqr(player)))
                .map(servant -> {
                    // Adopting writes the binding, which also resets command spells to 3.
                    bindServant(player, servant);
                    return servant;
                });
    }

    private static Optional<ServantEntity> findLoadedServantByUuid(MinecraftServer server, UUID servantId) {
        // Every level is searched, so a servant in another dimension is still found.
        for (ServerLevel level : server.getAllLevels()) {
            Entity entity = level.getEntity(servantId);
            // Dead servants are skipped, so a dying servant reads as not found.
            if (entity instanceof ServantEntity servant && servant.isAlive()) return Optional.of(servant);
        }
        return Optional.empty();
    }

    /** -1 without a bound servant, otherwise the stored ServantClass ordinal, refreshed from the loaded servant. */
    public static int sealClass(Player player, Optional<ServantEntity> bound) {
        if (!hasBoundServant(player)) return -1;
        bound.ifPresent(servant -> player.getPersistentData().putInt(SEAL_CLASS_TAG, servant.getServantClass().ordinal()));
        // A binding whose class tag is missing still reports -1.
        return player.getPersistentData().contains(SEAL_CLASS_TAG) ? player.getPersistentData().getInt(SEAL_CLASS_TAG) : -1;
    }

    private static void ensurePranaInitialized(CompoundTag data) {
        if (!data.contains(MAX_PRANA_TAG)) data.putFloat(MAX_PRANA_TAG, DEFAULT_MAX_PRANA);
        // Prana starts full, equal to the max stored just before.
        if (!data.contains(PRANA_TAG)) data.putFloat(PRANA_TAG, data.getFloat(MAX_PRANA_TAG));
    }
}
