/*
 * An empty payload that asks to move health from the sender to their bound servant. Its codec
 * writes no bytes. The handler defers the lookup and both health changes to the main thread
 * through enqueueWork. Nothing happens when no bound servant is found.
 */
package com.example.fateprototype.network;

import com.example.fateprototype.master.MasterData;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent from client to server only; the sender gives 4 of their health to their hurt bound servant,
 * only while they have more than 4.
 */
public record LifeTransferPayload() implements CustomPacketPayload {
    private static final float AMOUNT = 4.0F;
    public static final Type<LifeTransferPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("fateprototype", "life_transfer"));
    /**
     * StreamCodec.unit writes nothing and always decodes to the instance given here.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, LifeTransferPayload> STREAM_CODEC = StreamCodec.unit(new LifeTransferPayload());
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
    public static void handle(LifeTransferPayload p, IPayloadContext ctx) {
        Player master = ctx.player();
        // enqueueWork moves the servant lookup and the health changes off the network thread, onto
        // the main thread where entity state is changed.
        ctx.enqueueWork(() -> MasterData.findBoundServant((ServerLevel) master.level(), master).ifPresent(servant -> {
            // A master at 4 health gives nothing, and one at 5 drops to 1. A servant at 58 of 60
            // gets heal(4), which stops at 60, but the master still pays the full 4.
            if (master.getHealth() <= AMOUNT || servant.getHealth() >= servant.getMaxHealth()) return;
            master.setHealth(master.getHealth() - AMOUNT);
            servant.heal(AMOUNT);
        }));
    }
}
