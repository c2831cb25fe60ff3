// Stand-in for Minecraft's Item.
package net.minecraft.world.item;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
public class Item implements ItemLike {
  /**
   * Properties are ignored here, so stack size, durability and attributes set through them have no
   * effect.
   */
  public Item(Properties properties) { }
  @Override public Item asItem() { return this; }
  public ItemStack getDefaultInstance() { return new ItemStack(this); }
  public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
    return InteractionResultHolder.pass(player.getItemInHand(hand));
  }
  public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
  @Override public String toString() {
    var key = Registries.ITEM.getKey(this);
    return key == null ? "air" : key.toString();
  }
  public static class Properties { public Properties attributes(Object modifiers) { return this; } }
}
