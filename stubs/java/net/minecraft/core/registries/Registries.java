// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
/**
 * Unlike Minecraft, where these are registry keys, these fields are the registries themselves.
 */
public class Registries {
  public static final Registry<ArmorMaterial> ARMOR_MATERIAL = new Registry<>("armor_material");
  public static final Registry<Item> ITEM = new Registry<>("item");
  public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>("entity_type");
  public static final Registry<MenuType<?>> MENU = new Registry<>("menu");
  public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>("creative_mode_tab");
}
