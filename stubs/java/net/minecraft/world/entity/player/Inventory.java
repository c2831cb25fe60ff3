// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
public class Inventory implements Container {
  public final Player player;
  public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
  public Inventory(Player player) { this.player = player; }
  /**
   * Puts the whole stack into the first EMPTY slot; Minecraft merges into matching stacks first.
   */
  public boolean add(ItemStack stack) {
    int free = items.indexOf(ItemStack.EMPTY);
    if (free < 0) return false;
    items.set(free, stack);
    return true;
  }
  @Override public int getContainerSize() { return items.size(); }
  @Override public ItemStack getItem(int slot) { return items.get(slot); }
  @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
}
