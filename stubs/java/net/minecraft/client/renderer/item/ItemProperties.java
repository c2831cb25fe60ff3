// Stand-in for Minecraft's ItemProperties.
package net.minecraft.client.renderer.item;
import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
public class ItemProperties {
  private static final Map<Item, Map<ResourceLocation, Function>> PROPERTIES = new HashMap<>();
  public static void register(Item item, ResourceLocation name, Function function) {
    PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, function);
  }
  public static Function getProperty(ItemStack stack, ResourceLocation name) {
    // Checks only per-item registrations, unlike Minecraft, which first checks generic properties
    // shared by all items.
    return PROPERTIES.getOrDefault(stack.getItem(), Map.of()).get(name);
  }
  public static int count() { return PROPERTIES.values().stream().mapToInt(Map::size).sum(); }
  public interface Function { float call(ItemStack stack, ClientLevel level, LivingEntity entity, int seed); }
}
