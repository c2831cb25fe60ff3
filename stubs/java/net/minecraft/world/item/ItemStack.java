// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
public class ItemStack {
  private static final Item AIR = new Item(new Item.Properties());
  public static final ItemStack EMPTY = new ItemStack(AIR, 0);
  private Item item;
  private int count;
  public ItemStack(ItemLike item) { this(item, 1); }
  public ItemStack(ItemLike item, int count) {
    this.item = item.asItem();
    this.count = count;
  }
  public Item getItem() { return isEmpty() ? AIR : item; }
  public boolean is(Item other) { return getItem() == other; }
  public boolean isEmpty() { return this == EMPTY || item == AIR || count <= 0; }
  public int getCount() { return isEmpty() ? 0 : count; }
  public void setCount(int count) { this.count = count; }
  public void shrink(int amount) { count -= amount; }
  public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
  /**
   * Copies no components and does not give EMPTY for an empty source, unlike Minecraft's
   * transmuteCopy.
   */
  public ItemStack transmuteCopy(ItemLike other, int count) { return new ItemStack(other, count); }
  public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
  @Override public String toString() { return isEmpty() ? "empty" : getCount() + " " + item; }
}
