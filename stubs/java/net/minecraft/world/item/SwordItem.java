// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
public class SwordItem extends Item {
  public SwordItem(Tiers tier, Item.Properties properties) { super(properties); }
  public static ItemAttributeModifiers createAttributes(Tiers tier, int attackDamage, float attackSpeed) {
    return new ItemAttributeModifiers(attackDamage + tier.getAttackDamageBonus(), attackSpeed);
  }
}
