// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
public class SimpleContainer implements Container {
  private List<ItemStack> items;
  public SimpleContainer(int size) { this.items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
  @Override public int getContainerSize() { return items.size(); }
  @Override public ItemStack getItem(int slot) { return items.get(slot); }
  @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
  public boolean hasAnyMatching(Predicate<ItemStack> predicate) { return items.stream().anyMatch(predicate); }
  public ItemStack addItem(ItemStack stack) {
    // Only puts the whole stack into the first empty slot; Minecraft's addItem first merges into
    // matching stacks and can split across slots.
    int free = items.indexOf(ItemStack.EMPTY);
    if (free < 0) return stack;
    items.set(free, stack);
    return ItemStack.EMPTY;
  }
  public ListTag createTag(HolderLookup.Provider registries) {
    ListTag list = new ListTag();
    for (ItemStack stack : items) {
      CompoundTag tag = new CompoundTag();
      if (!stack.isEmpty()) {
        tag.putString("id", Registries.ITEM.getKey(stack.getItem()).toString());
        tag.putInt("count", stack.getCount());
      }
      list.add(tag);
    }
    return list;
  }
  public void fromTag(ListTag list, HolderLookup.Provider registries) {
    for (int slot = 0; slot < list.size() && slot < items.size(); slot++) {
      CompoundTag tag = list.getCompound(slot);
      items.set(slot, tag.contains("id")
          ? new ItemStack(Registries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"))
          : ItemStack.EMPTY);
    }
  }
}
