// Stand-in for GeckoLib's GeoRenderLayer.
package software.bernie.geckolib.renderer.layer;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
public abstract class GeoRenderLayer<T extends GeoEntity> {
  protected final GeoRenderer<T> renderer;
  protected GeoRenderLayer(GeoRenderer<T> renderer) { this.renderer = renderer; }
  public void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource,
      VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
  }
}
