// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;
public class Attributes {
  /**
   * Plain strings here, not Minecraft's attribute holders.
   */
  public static final String MAX_HEALTH = "max_health";
  public static final String MOVEMENT_SPEED = "movement_speed";
  public static final String ATTACK_DAMAGE = "attack_damage";
  public static final String FOLLOW_RANGE = "follow_range";
}
