// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;
public class SwordItem extends Item {
  public SwordItem(Tiers tier, Item.Properties properties) { super(properties); }
  /**
   * Returns a plain damage sum, not Minecraft's attribute modifiers.
   */
  public static Object createAttributes(Tiers tier, int attackDamage, float attackSpeed) { return attackDamage + tier.getAttackDamageBonus(); }
}
