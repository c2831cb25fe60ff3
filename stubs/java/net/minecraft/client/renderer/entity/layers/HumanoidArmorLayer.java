// Stand-in for Minecraft's HumanoidArmorLayer.
package net.minecraft.client.renderer.entity.layers;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
  private A innerModel, outerModel;
  /**
   * The last argument is unused here; Minecraft takes the trim atlas from it.
   */
  public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, Object models) {
    super(renderer);
    this.innerModel = innerModel;
    this.outerModel = outerModel;
  }
  @Override public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
      float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
    for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
      ItemStack stack = entity.getItemBySlot(slot);
      if (!(stack.getItem() instanceof ArmorItem armor) || armor.getEquipmentSlot() != slot) continue;
      boolean inner = slot == EquipmentSlot.LEGS;
      HumanoidModel<?> model = IClientItemExtensions.of(stack).getHumanoidArmorModel(entity, stack, slot, inner ? innerModel : outerModel);
      // Draws only the material's first layer, without trim, glint, dye or hiding unused parts as
      // Minecraft does.
      model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.armorCutoutNoCull(
          armor.getMaterial().value().layers().get(0).texture(inner))), packedLight, 0);
    }
  }
}
