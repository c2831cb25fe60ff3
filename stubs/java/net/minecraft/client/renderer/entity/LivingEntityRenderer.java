// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends HumanoidModel<T>> extends EntityRenderer<T>
    implements RenderLayerParent<T, M> {
  protected final M model;
  private List<RenderLayer<T, M>> layers = new ArrayList<>();
  protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
    super(context);
    this.model = model;
    this.shadowRadius = shadowRadius;
  }
  public int layerCount() { return layers.size(); }
  public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
  @Override public M getModel() { return model; }
  @Override public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
    poseStack.pushPose();
    poseStack.scale(-1.0F, -1.0F, 1.0F);
    poseStack.translate(0.0F, -1.501F, 0.0F);
    // The model is drawn without animation or body rotation, unlike Minecraft.
    model.renderToBuffer(poseStack, buffers.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity))), packedLight, 0);
    for (RenderLayer<T, M> layer : layers) {
      // Limb swing, head yaw and pitch are passed as zero; Minecraft computes them from the
      // entity.
      layer.render(poseStack, buffers, packedLight, entity, 0.0F, 0.0F, partialTick, entity.tickCount + partialTick, 0.0F, 0.0F);
    }
    poseStack.popPose();
  }
}
