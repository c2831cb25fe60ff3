/*
 * Carries one player's command seal state (player UUID, class id, remaining charges) from server
 * to client, where the handler passes the whole payload to CommandSealRenderer.update.
 */
package com.example.fateprototype.network;

import com.example.fateprototype.client.CommandSealRenderer;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record CommandSealPayload(UUID playerId, int classId, int charges) implements CustomPacketPayload {
    public static final Type<CommandSealPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("fateprototype", "command_seal"));
    /**
     * Encoder and decoder must stay in the same order: UUID, then classId, then charges as
     * var-ints. Swapping one side would silently exchange classId and charges on arrival.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CommandSealPayload> STREAM_CODEC = StreamCodec.of((buf, p) -> { buf.writeUUID(p.playerId); buf.writeVarInt(p.classId); buf.writeVarInt(p.charges); }, buf -> new CommandSealPayload(buf.readUUID(), buf.readVarInt(), buf.readVarInt()));
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
    /**
     * enqueueWork defers the renderer update to the game's main thread instead of running it
     * inside the packet handler call.
     */
    public static void handle(CommandSealPayload p, IPayloadContext ctx) { ctx.enqueueWork(() -> CommandSealRenderer.update(p)); }
}
