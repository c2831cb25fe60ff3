// Stand-in for Minecraft's Tiers.
package net.minecraft.world.item;
public enum Tiers {
  /**
   * Diamond only, with just its damage bonus.
   */
  DIAMOND(3.0F);
  private float attackDamageBonus;
  Tiers(float attackDamageBonus) { this.attackDamageBonus = attackDamageBonus; }
  public float getAttackDamageBonus() { return attackDamageBonus; }
}
