// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
public class CreativeModeTab {
  private DisplayItemsGenerator generator = (parameters, output) -> {};
  public static Builder builder() { return new Builder(); }
  /**
   * Regenerates on each call; Minecraft returns items filled by buildContents.
   */
  public List<ItemStack> getDisplayItems() {
    List<ItemStack> items = new ArrayList<>();
    generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
    return items;
  }
  public record ItemDisplayParameters() { }
  public interface Output { void accept(ItemLike item); }
  public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
  public static class Builder {
    private final CreativeModeTab tab = new CreativeModeTab();
    /**
     * Title, ordering and icon are ignored, unlike Minecraft's builder.
     */
    public Builder title(Component title) { return this; }
    public Builder withTabsBefore(ResourceLocation... tabs) { return this; }
    public Builder icon(Supplier<ItemStack> icon) { return this; }
    public Builder displayItems(DisplayItemsGenerator generator) { tab.generator = generator; return this; }
    public CreativeModeTab build() { return tab; }
  }
}
