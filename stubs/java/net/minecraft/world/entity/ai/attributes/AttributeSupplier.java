// Stand-in for Minecraft's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.world.entity.EntityType;
public class AttributeSupplier {
  public static final Map<EntityType<?>, AttributeSupplier> DEFAULTS = new HashMap<>();
  /**
   * Keys are attribute name strings here, while Minecraft keys its supplier on attribute holders.
   */
  private Map<String, Double> values;
  private AttributeSupplier(Map<String, Double> values) { this.values = values; }
  public static Builder builder() { return new Builder(); }
  public double getValue(String attribute) {
    Double value = values.get(attribute);
    if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
    return value;
  }
  public static final class Builder {
    private Map<String, Double> values = new HashMap<>();
    public Builder add(String attribute, double value) {
      values.put(attribute, value);
      return this;
    }
    public AttributeSupplier build() { return new AttributeSupplier(new HashMap<>(values)); }
  }
}
