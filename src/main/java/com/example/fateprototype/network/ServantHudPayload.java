package com.example.fateprototype.network;

import com.example.fateprototype.client.ServantHudOverlay;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent from server to client only, every 10 ticks; the client hands it to the HUD overlay.
 */
public record ServantHudPayload(boolean visible, int servantClassId, float health, float maxHealth, float posture,
        float maxPosture, float prana, float maxPrana, int abilityCooldownTicks, int noblePhantasmCooldownTicks,
        boolean desperate, boolean spiritForm, int downedTicks) implements CustomPacketPayload {
    /** Sent when the player has no loaded bound servant. */
    public static final ServantHudPayload HIDDEN = new ServantHudPayload(false, 0, 0F, 0F, 0F, 0F, 0F, 0F, 0, 0, false, false, 0);
    /**
     * Adding, removing or reordering a record field means changing the writer and the reader below
     * in step. The round-trip test fails if any byte is left unread.
     */
    public static final Type<ServantHudPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("fateprototype", "servant_hud"));
    /**
     * Fields go on the wire in declaration order and are read back in the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServantHudPayload> STREAM_CODEC = StreamCodec.of((buf, p) -> { buf.writeBoolean(p.visible); buf.writeVarInt(p.servantClassId); buf.writeFloat(p.health); buf.writeFloat(p.maxHealth); buf.writeFloat(p.posture); buf.writeFloat(p.maxPosture); buf.writeFloat(p.prana); buf.writeFloat(p.maxPrana); buf.writeVarInt(p.abilityCooldownTicks); buf.writeVarInt(p.noblePhantasmCooldownTicks); buf.writeBoolean(p.desperate); buf.writeBoolean(p.spiritForm); buf.writeVarInt(p.downedTicks); },
            buf -> new ServantHudPayload(buf.readBoolean(), buf.readVarInt(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readVarInt(), buf.readVarInt(), buf.readBoolean(), buf.readBoolean(), buf.readVarInt()));
    /**
     * Returns the shared TYPE so every instance routes to the same handler.
     */
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
    /**
     * Queued onto the client main thread rather than run on the network thread that decoded it,
     * since the overlay is read while frames are drawn.
     */
    public static void handle(ServantHudPayload p, IPayloadContext ctx) { ctx.enqueueWork(() -> ServantHudOverlay.update(p)); }
}
