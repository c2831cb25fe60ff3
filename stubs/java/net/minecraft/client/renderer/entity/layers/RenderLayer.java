// Stand-in for Minecraft's RenderLayer.
package net.minecraft.client.renderer.entity.layers;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
public abstract class RenderLayer<T extends LivingEntity, M extends HumanoidModel<T>> {
  private RenderLayerParent<T, M> renderer;
  protected RenderLayer(RenderLayerParent<T, M> renderer) { this.renderer = renderer; }
  public M getParentModel() { return renderer.getModel(); }
  public abstract void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing,
      float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch);
}
