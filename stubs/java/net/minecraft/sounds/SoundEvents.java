// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
public class SoundEvents {
  private static final SoundEvent NETHERITE = new SoundEvent(ResourceLocation.withDefaultNamespace("item.armor.equip_netherite"));
  public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = () -> NETHERITE;
}
