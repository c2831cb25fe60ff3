// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;
import java.util.*;
public class SynchedEntityData {
  private static int nextId;
  private Map<Integer, Object> values;
  private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }
  public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> serializer) {
    // One global counter for all owners, whereas Minecraft numbers ids per entity class hierarchy.
    return new EntityDataAccessor<>(nextId++, serializer);
  }
  public <T> T get(EntityDataAccessor<T> accessor) {
    return (T) Objects.requireNonNull(values.get(accessor.id()), "Undefined entity data " + accessor.id());
  }
  public <T> void set(EntityDataAccessor<T> accessor, T value) {
    get(accessor);
    values.put(accessor.id(), value);
  }
  public static final class Builder {
    private Map<Integer, Object> values = new HashMap<>();
    public Builder(Object entity) { }
    public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
      if (values.put(accessor.id(), value) != null) throw new IllegalArgumentException("Duplicate entity data " + accessor.id());
      return this;
    }
    public SynchedEntityData build() { return new SynchedEntityData(values); }
  }
}
