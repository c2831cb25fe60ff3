// Stand-in for GeckoLib's GeoEntityRenderer.
package software.bernie.geckolib.renderer;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import org.joml.Quaternionf;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> implements GeoRenderer<T> {
  private GeoModel<T> model;
  private List<GeoRenderLayer<T>> layers = new ArrayList<>();
  public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
    super(context);
    this.model = model;
  }
  public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
    layers.add(layer);
    return this;
  }
  @Override public GeoModel<T> getGeoModel() { return model; }
  @Override public ResourceLocation getTextureLocation(T entity) { return model.getTextureResource(entity); }
  @Override @SuppressWarnings("unchecked")
  public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
    List<GeoBone> roots = model.prepareBones(entity);
    boolean moving = entity.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
    float limbSwingAmount = (float) Math.min(1.0, entity.getDeltaMovement().length() * 4.0);
    List<String> chosen = new ArrayList<>();
    for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManagerForId(entity.getId()).getAnimationControllers()) {
      RawAnimation animation = ((AnimationController<T>) controller).process(new AnimationState<>(entity, limbSwingAmount, partialTick, moving));
      if (animation == null) continue;
      for (String name : animation.getAnimationNames()) {
        if (!model.hasAnimation(name)) throw new IllegalStateException("Missing animation " + name + " in " + model.getAnimationResource(entity));
        chosen.add(name);
      }
    }
    AnimationState<T> state = new AnimationState<>(entity, limbSwingAmount, partialTick, moving);
    // Head yaw and pitch are fixed at zero, and sitting and child at false; GeckoLib derives them
    // from the entity each frame.
    state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(false, false, 0.0F, 0.0F));
    model.setCustomAnimations(entity, entity.getId(), state);
    RenderType renderType = RenderType.entityCutoutNoCull(getTextureLocation(entity));
    VertexConsumer buffer = buffers.getBuffer(renderType);
    for (GeoBone bone : roots) renderRecursively(poseStack, entity, bone, renderType, buffers, buffer, partialTick, packedLight);
    // Records chosen animations and hidden bones on the buffer; GeckoLib keeps no such record.
    if (buffers instanceof MultiBufferSource.BufferSource recorder) {
      recorder.notes.add("geo " + model.getModelResource(entity) + " animations " + chosen + " hidden "
          + model.getBones().values().stream().filter(GeoBone::isHidden).map(GeoBone::getName).toList());
    }
  }
  private void renderRecursively(PoseStack poseStack, T entity, GeoBone bone, RenderType renderType, MultiBufferSource buffers,
      VertexConsumer buffer, float partialTick, int packedLight) {
    poseStack.pushPose();
    poseStack.translate(bone.getPivotX() / 16.0F, bone.getPivotY() / 16.0F, bone.getPivotZ() / 16.0F);
    poseStack.mulPose(new Quaternionf().rotationZYX(bone.getRotZ(), bone.getRotY(), bone.getRotX()));
    // Emits four placeholder vertices per shown bone instead of drawing the bone's cubes.
    if (!bone.isHidden()) for (int vertex = 0; vertex < 4; vertex++) buffer.addVertex(poseStack.last().pose(), 0, 0, 0);
    for (GeoRenderLayer<T> layer : layers) layer.renderForBone(poseStack, entity, bone, renderType, buffers, buffer, partialTick, packedLight, 0);
    if (!bone.isHidingChildren()) {
      for (GeoBone child : bone.getChildBones()) renderRecursively(poseStack, entity, child, renderType, buffers, buffer, partialTick, packedLight);
    }
    poseStack.popPose();
  }
}
