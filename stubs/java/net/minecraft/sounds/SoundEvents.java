// Stand-in for Minecraft's SoundEvents: sounds are not played.
package net.minecraft.sounds;
import net.minecraft.core.Holder;
public class SoundEvents {
  public static final Holder<String> ARMOR_EQUIP_NETHERITE = () -> "item.armor.equip_netherite";
}
