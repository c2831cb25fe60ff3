// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
public class PacketDistributor {
  public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
    deliver(true, payload, payloads);
  }
  public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
    deliver(true, payload, payloads);
  }
  public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
    deliver(true, payload, payloads);
  }
  public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
    deliver(false, payload, payloads);
  }
  /** Every player tracks every entity here, and the one client is the only player. */
  private static void deliver(boolean toClient, CustomPacketPayload payload, CustomPacketPayload... payloads) {
    // Ignores the given player or entity and handles each payload at once for the client or server
    // player, with enqueueWork run inline; NeoForge sends it over the network and queues the work
    // for the main thread.
    Player receiver = toClient ? Minecraft.getInstance().player : Minecraft.getInstance().getSingleplayerServer().getPlayer();
    deliver(payload, toClient, receiver);
    for (CustomPacketPayload more : payloads) deliver(more, toClient, receiver);
  }
  private static <T extends CustomPacketPayload> void deliver(T payload, boolean toClient, Player receiver) {
    var registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
    if (registration == null || registration.toClient() != toClient) {
      throw new IllegalStateException("No " + (toClient ? "client" : "server") + " handler for payload " + payload.type().id());
    }
    RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
    registration.codec().encode(buffer, payload);
    T received = registration.codec().decode(buffer);
    if (buffer.readableBytes() != 0) throw new IllegalStateException("Payload " + payload.type().id() + " left bytes unread");
    registration.handler().accept(received, new IPayloadContext() {
      @Override public void enqueueWork(Runnable work) { work.run(); }
      @Override public Player player() { return receiver; }
    });
  }
}
