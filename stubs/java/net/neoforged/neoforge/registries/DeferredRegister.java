// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
public class DeferredRegister<T> {
  private Registry<T> registry;
  private String namespace;
  private Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  private boolean registered;
  protected DeferredRegister(Registry<T> registry, String namespace) {
    this.registry = registry;
    this.namespace = namespace;
  }
  public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
  public static Items createItems(String namespace) { return new Items(namespace); }
  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
    DeferredHolder<T, I> holder = createHolder(ResourceLocation.fromNamespaceAndPath(namespace, name));
    // No duplicate-name check here; NeoForge rejects a repeated name with IllegalArgumentException
    // at this call.
    entries.put(holder, supplier);
    return holder;
  }
  protected <I extends T> DeferredHolder<T, I> createHolder(ResourceLocation id) { return new DeferredHolder<>(id); }
  public void register(IEventBus bus) {
    if (registered) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
    registered = true;
    bus.addListener(RegisterEvent.class, event -> { if (event.getRegistry() == registry) entries.forEach(this::bind); });
  }
  private <I extends T> void bind(DeferredHolder<T, I> holder, Supplier<? extends T> supplier) {
    I value = (I) supplier.get();
    registry.register(holder.getId(), value);
    holder.bind(value);
  }
  public static final class Items extends DeferredRegister<Item> {
    private Items(String namespace) { super(Registries.ITEM, namespace); }
    @Override @SuppressWarnings("unchecked")
    public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
      return (DeferredItem<I>) super.register(name, supplier);
    }
    @Override protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceLocation id) { return new DeferredItem<>(id); }
  }
}
