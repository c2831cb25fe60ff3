/*
 * Keeps each master's command-seal state, which is the seal class and the spells left clamped to
 * 0..3, matched on their own client and on players tracking them. sync builds a payload and sends
 * it only when it differs from the last one cached for that player. refresh drops the cache entry
 * first so a send always follows, and it runs on login, dimension change and respawn. A newly
 * tracking watcher gets a direct copy, and logout and server stop clear cache entries.
 */
package com.example.fateprototype.event;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.master.MasterData;
import com.example.fateprototype.network.CommandSealPayload;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "fateprototype")
public final class CommandSealSyncEvents {
    /**
     * Last payload sent per player UUID, used by sync to skip sends when nothing changed.
     */
    private static final Map<UUID, CommandSealPayload> LAST = new HashMap<>();

    private static CommandSealPayload state(ServerPlayer p, Optional<ServantEntity> s) {
        return new CommandSealPayload(p.getUUID(), MasterData.sealClass(p, s), Math.clamp(MasterData.getRemainingCommandSpells(p), 0, 3));
    }

    public static void sync(ServerPlayer p, Optional<ServantEntity> s) {
        CommandSealPayload next = state(p, s);
        // put returns the previous payload, or null on a player's first sync, so the first call
        // always sends because equals(null) is false.
        if (!next.equals(LAST.put(p.getUUID(), next)))
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(p, next);
    }

    private static void refresh(ServerPlayer p) {
        // Dropping the cached payload forces the following sync to send even if the state is
        // unchanged.
        LAST.remove(p.getUUID());
        sync(p, MasterData.findBoundServant(p.serverLevel(), p));
    }

    @SubscribeEvent
    public static void track(PlayerEvent.StartTracking e) {
        // Goes to the watcher alone and does not touch the cache, which holds the last payload
        // sent to the master's whole tracking set.
        if (e.getEntity() instanceof ServerPlayer watcher && e.getTarget() instanceof ServerPlayer master)
            PacketDistributor.sendToPlayer(watcher, state(master, MasterData.findBoundServant(master.serverLevel(), master)));
    }

    @SubscribeEvent public static void login(PlayerEvent.PlayerLoggedInEvent e) { if (e.getEntity() instanceof ServerPlayer p) refresh(p); }
    @SubscribeEvent public static void dimension(PlayerEvent.PlayerChangedDimensionEvent e) { if (e.getEntity() instanceof ServerPlayer p) refresh(p); }
    @SubscribeEvent public static void respawn(PlayerEvent.PlayerRespawnEvent e) { if (e.getEntity() instanceof ServerPlayer p) refresh(p); }
    @SubscribeEvent public static void logout(PlayerEvent.PlayerLoggedOutEvent e) { LAST.remove(e.getEntity().getUUID()); }
    @SubscribeEvent public static void stopped(ServerStoppedEvent e) { LAST.clear(); }
}
