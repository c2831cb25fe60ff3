/*
 * Carries one command-wheel choice from client to server as a single varint and applies it to the
 * sender's bound servant by setting or clearing its sit order.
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
 * Sent from client to server only, from the command wheel: 0 is Follow (stop sitting), 1 is Hold (sit).
 */
public record ServantCommandWheelPayload(int command) implements CustomPacketPayload {
    public static final int FOLLOW = 0;
    public static final int HOLD = 1;
    public static final Type<ServantCommandWheelPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("fateprototype", "servant_command_wheel"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ServantCommandWheelPayload> STREAM_CODEC = StreamCodec.of((buf, p) -> buf.writeVarInt(p.command), buf -> new ServantCommandWheelPayload(buf.readVarInt()));
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
    /**
     * Only HOLD is tested, so 1 sets the sit order while FOLLOW and any other number, say 5, clear
     * it. Without a loaded bound servant the Optional is empty and nothing happens.
     */
    public static void handle(ServantCommandWheelPayload p, IPayloadContext ctx) { ctx.enqueueWork(() -> MasterData.findBoundServant((ServerLevel) ctx.player().level(), ctx.player()).ifPresent(servant -> servant.setOrderedToSit(p.command == HOLD))); }
}
