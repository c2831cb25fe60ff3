/*
 * A fieldless client request whose handler flips the spirit-form flag of the sender's bound
 * servant on the main game thread.
 */
package com.example.fateprototype.network;

import com.example.fateprototype.master.MasterData;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent from client to server only; toggles the sender's bound servant between spirit form and materialized.
 */
public record SpiritFormPayload() implements CustomPacketPayload {
    public static final Type<SpiritFormPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("fateprototype", "spirit_form"));
    public static final StreamCodec<RegistryFriendlyByteBuf, SpiritFormPayload> STREAM_CODEC = StreamCodec.unit(new SpiritFormPayload());
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
    /**
     * The new state negates the current one, so the client never names a form and two requests
     * undo each other. No downed, prana or cooldown check applies here, and without a loaded
     * servant nothing changes.
     */
    public static void handle(SpiritFormPayload p, IPayloadContext ctx) { ctx.enqueueWork(() -> MasterData.findBoundServant((ServerLevel) ctx.player().level(), ctx.player()).ifPresent(servant -> servant.setSpiritForm(!servant.isSpiritForm()))); }
}
