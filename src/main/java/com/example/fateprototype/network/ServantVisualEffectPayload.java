/*
 * Tells a client to play one servant visual effect between two points. The handler passes kind,
 * origin and target straight to ExcaliburEffects.accept on the main game thread, whatever the
 * kind.
 */
package com.example.fateprototype.network;

import com.example.fateprototype.client.ExcaliburEffects;
import com.example.fateprototype.servant.visual.ServantVisualEffect;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent from server to the players tracking a servant; the client hands it to the Excalibur effects.
 */
public record ServantVisualEffectPayload(ServantVisualEffect effect, Vec3 origin, Vec3 target) implements CustomPacketPayload {
    public static final Type<ServantVisualEffectPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("fateprototype", "servant_visual_effect"));
    /**
     * writeEnum sends the ordinal, so both sides need the same ServantVisualEffect order. Each
     * Vec3 goes as three doubles, and the reader takes effect, origin and target in the order they
     * were written.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServantVisualEffectPayload> STREAM_CODEC = StreamCodec.of((buf, p) -> { buf.writeEnum(p.effect); buf.writeVec3(p.origin); buf.writeVec3(p.target); }, buf -> new ServantVisualEffectPayload(buf.readEnum(ServantVisualEffect.class), buf.readVec3(), buf.readVec3()));
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
    public static void handle(ServantVisualEffectPayload p, IPayloadContext ctx) { ctx.enqueueWork(() -> ExcaliburEffects.accept(p.effect, p.origin, p.target)); }
}
