/*
 * Every 10 server ticks per player, looks up the bound servant once and passes that result to
 * prana regeneration, command-seal sync and the HUD packet. The lookup can itself bind a nearby
 * owned servant, so all three steps see the same servant for that pass.
 */
package com.example.fateprototype.event;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.master.MasterData;
import com.example.fateprototype.network.ServantHudPayload;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** Periodically ticks prana and sends the servant HUD state to the master's client. */
@EventBusSubscriber(modid = "fateprototype")
public final class ServantHudSyncEvents {
    private static final int SYNC_INTERVAL_TICKS = 10;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // tickPrana only acts when tickCount % 20 == 0, so prana grows on every second pass here,
        // for example at ticks 20 and 40 but not 30.
        if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % SYNC_INTERVAL_TICKS != 0) return;

        Optional<ServantEntity> servant = MasterData.findBoundServant((ServerLevel) player.level(), player);
        MasterData.tickPrana(player, servant);
        CommandSealSyncEvents.sync(player, servant);
        // The HUD packet is sent on every pass, changed or not, and the hidden payload is sent
        // when no servant is found.
        PacketDistributor.sendToPlayer(player, servant.map(s -> payloadFor(player, s)).orElse(ServantHudPayload.HIDDEN));
    }

    private static ServantHudPayload payloadFor(ServerPlayer player, ServantEntity servant) {
        // The class goes over the wire as its enum ordinal, so the receiving side must read it
        // with the same constant order.
        return new ServantHudPayload(true, servant.getServantClass().ordinal(), servant.getHealth(),
                servant.getMaxHealth(), servant.getPosture(), servant.getMaxPosture(), MasterData.getPrana(player),
                MasterData.getMaxPrana(player), servant.getAbilityCooldownTicks(), servant.getNoblePhantasmCooldownTicks(),
                servant.isDesperate(), servant.isSpiritForm(), servant.getDownedTicks());
    }

    private ServantHudSyncEvents() {
    }
}
