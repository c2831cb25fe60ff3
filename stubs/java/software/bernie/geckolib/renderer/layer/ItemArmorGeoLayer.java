// Stand-in for GeckoLib's ItemArmorGeoLayer.
package software.bernie.geckolib.renderer.layer;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
public class ItemArmorGeoLayer<T extends LivingEntity & GeoEntity> extends GeoRenderLayer<T> {
  public ItemArmorGeoLayer(GeoRenderer<T> renderer) { super(renderer); }
  protected HumanoidModel<?> getModelForItem(GeoBone bone, EquipmentSlot slot, ItemStack stack, T animatable) {
    HumanoidModel<?> original = new HumanoidModel<>(Minecraft.getInstance().getEntityModels()
        .bakeLayer(slot == EquipmentSlot.LEGS ? ModelLayers.PLAYER_INNER_ARMOR : ModelLayers.PLAYER_OUTER_ARMOR));
    return IClientItemExtensions.of(stack).getHumanoidArmorModel(animatable, stack, slot, original);
  }
  protected void renderVanillaArmorPiece(PoseStack poseStack, T animatable, GeoBone bone, EquipmentSlot slot, ItemStack armorStack,
      ModelPart modelPart, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
    // Draws only the material's first layer texture, with no dye tint, armor trim or enchantment
    // glint, which GeckoLib's version adds.
    ArmorItem armor = (ArmorItem) armorStack.getItem();
    modelPart.render(poseStack, bufferSource.getBuffer(RenderType.armorCutoutNoCull(
        armor.getMaterial().value().layers().get(0).texture(slot == EquipmentSlot.LEGS))), packedLight, packedOverlay);
  }
}
