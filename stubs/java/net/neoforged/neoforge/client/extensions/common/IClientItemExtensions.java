// Stand-in for NeoForge's IClientItemExtensions.
package net.neoforged.neoforge.client.extensions.common;
import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
public interface IClientItemExtensions {
  IClientItemExtensions DEFAULT = new IClientItemExtensions() {};
  Map<Item, IClientItemExtensions> REGISTERED = new HashMap<>();
  static IClientItemExtensions of(ItemStack stack) { return REGISTERED.getOrDefault(stack.getItem(), DEFAULT); }
  default HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
    return original;
  }
}
