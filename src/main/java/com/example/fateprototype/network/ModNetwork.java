/*
 * Registers each custom payload under the fateprototype namespace by pairing its type id with its
 * stream codec and handler. Three payloads are sent to the client (seal state, servant HUD, visual
 * effects) and four are sent to the server (life transfer, spirit form, noble phantasm, command
 * wheel). registerPayloads must be subscribed to RegisterPayloadHandlersEvent, and both sides need
 * the same registrations.
 */
package com.example.fateprototype.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ModNetwork {
    private ModNetwork() {}

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("fateprototype");
        // playToClient and playToServer fix the direction of each payload, so a payload must be
        // listed under the side that receives it.
        registrar.playToClient(CommandSealPayload.TYPE, CommandSealPayload.STREAM_CODEC, CommandSealPayload::handle)
                .playToClient(ServantHudPayload.TYPE, ServantHudPayload.STREAM_CODEC, ServantHudPayload::handle)
                .playToClient(ServantVisualEffectPayload.TYPE, ServantVisualEffectPayload.STREAM_CODEC, ServantVisualEffectPayload::handle)
                .playToServer(LifeTransferPayload.TYPE, LifeTransferPayload.STREAM_CODEC, LifeTransferPayload::handle)
                .playToServer(SpiritFormPayload.TYPE, SpiritFormPayload.STREAM_CODEC, SpiritFormPayload::handle)
                .playToServer(NoblePhantasmPayload.TYPE, NoblePhantasmPayload.STREAM_CODEC, NoblePhantasmPayload::handle)
                .playToServer(ServantCommandWheelPayload.TYPE, ServantCommandWheelPayload.STREAM_CODEC, ServantCommandWheelPayload::handle);
    }
}
