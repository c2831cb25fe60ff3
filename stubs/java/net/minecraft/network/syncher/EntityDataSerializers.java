// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;
/**
 * Plain classes here, not Minecraft's EntityDataSerializer objects.
 */
public class EntityDataSerializers {
  public static final Class<Integer> INT = Integer.class;
  public static final Class<Boolean> BOOLEAN = Boolean.class;
}
