// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class Registry<T> {
  private String name;
  private Map<ResourceLocation, T> entries = new LinkedHashMap<>();
  public Registry(String name) { this.name = name; }
  public void register(ResourceLocation id, T value) {
    if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + name + " " + id);
  }
  /**
   * Gives null for unknown ids; Minecraft's defaulted item registry returns air instead.
   */
  public T get(ResourceLocation id) { return entries.get(id); }
  public ResourceLocation getKey(T value) {
    for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) { if (entry.getValue() == value) return entry.getKey(); }
    return null;
  }
  public Map<ResourceLocation, T> entries() { return entries; }
  @Override public String toString() { return name; }
}
