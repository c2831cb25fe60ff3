// Stand-in for GeckoLib's BlockAndItemGeoLayer.
package software.bernie.geckolib.renderer.layer;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
public class BlockAndItemGeoLayer<T extends LivingEntity & GeoEntity> extends GeoRenderLayer<T> {
  public BlockAndItemGeoLayer(GeoRenderer<T> renderer) { super(renderer); }
  protected ItemStack getStackForBone(GeoBone bone, T animatable) { return null; }
  protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, T animatable) { return ItemDisplayContext.NONE; }
  protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, T animatable,
      MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
    Minecraft.getInstance().getItemRenderer().renderStatic(animatable, stack, getTransformTypeForStack(bone, stack, animatable),
        false, poseStack, bufferSource, animatable.level(), packedLight, packedOverlay, animatable.getId());
  }
  @Override public void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource,
      VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
    // Only the item stack path exists here; GeckoLib also renders a block state from
    // getBlockForBone.
    ItemStack stack = getStackForBone(bone, animatable);
    if (stack == null) return;
    poseStack.pushPose();
    renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
    poseStack.popPose();
  }
}
