// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
  private Map<String, Object> values = new HashMap<>();
  public boolean contains(String key) { return values.containsKey(key); }
  public void remove(String key) { values.remove(key); }
  public void put(String key, Tag tag) { values.put(key, tag); }
  public void putInt(String key, int value) { values.put(key, value); }
  public void putFloat(String key, float value) { values.put(key, value); }
  public void putBoolean(String key, boolean value) { values.put(key, value); }
  public void putString(String key, String value) { values.put(key, value); }
  public void putUUID(String key, UUID value) { values.put(key, value); }
  public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
  public float getFloat(String key) { return values.get(key) instanceof Float value ? value : 0.0F; }
  public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
  public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
  public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }
  public UUID getUUID(String key) { return (UUID) values.get(key); }
  /**
   * The type argument is ignored; Minecraft returns an empty list when the stored list holds
   * another element type.
   */
  public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag list ? list : new ListTag(); }
}
