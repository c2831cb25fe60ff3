/*
 * Asks the server to start the sending player's servant's Noble Phantasm. With no fields, the unit
 * codec writes no bytes and decodes to one shared instance. The handler hands the sender to
 * ServantNoblePhantasms.activate on the main game thread.
 */
package com.example.fateprototype.network;

import com.example.fateprototype.servant.ability.ServantNoblePhantasms;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent from client to server only; asks the sender's bound servant to cast its Noble Phantasm.
 */
public record NoblePhantasmPayload() implements CustomPacketPayload {
    public static final Type<NoblePhantasmPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("fateprototype", "noble_phantasm"));
    public static final StreamCodec<RegistryFriendlyByteBuf, NoblePhantasmPayload> STREAM_CODEC = StreamCodec.unit(new NoblePhantasmPayload());
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
    /**
     * Refusals are silent: the boolean that activate returns is dropped and no reply is sent.
     */
    public static void handle(NoblePhantasmPayload p, IPayloadContext ctx) { ctx.enqueueWork(() -> ServantNoblePhantasms.activate(ctx.player())); }
}
