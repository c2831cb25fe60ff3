// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;
import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import java.util.function.BiConsumer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
public class PayloadRegistrar {
  public static final Map<ResourceLocation, Registration<?>> PAYLOADS = new LinkedHashMap<>();
  public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
      BiConsumer<T, IPayloadContext> handler, boolean toClient) {
  }
  public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
      StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
    return register(type, new Registration<>(codec, handler, true));
  }
  public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
      StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
    return register(type, new Registration<>(codec, handler, false));
  }
  private PayloadRegistrar register(CustomPacketPayload.Type<?> type, Registration<?> registration) {
    if (PAYLOADS.putIfAbsent(type.id(), registration) != null) throw new IllegalStateException("Duplicate payload " + type.id());
    return this;
  }
}
