// Stand-in for Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
public class ItemRenderer {
  public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) { return new BakedModel() {}; }
  public void renderStatic(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose,
      MultiBufferSource buffers, Level level, int light, int overlay, int seed) {
    if (stack.isEmpty()) return;
    ResourceLocation id = ResourceLocation.parse(stack.getItem().toString());
    VertexConsumer out = buffers.getBuffer(RenderType.itemEntityTranslucentCull(
        ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "textures/item/" + id.getPath() + ".png")));
    // Emits one quad at the origin under a texture named after the item; Minecraft renders the
    // item's baked model.
    for (int vertex = 0; vertex < 4; vertex++) out.addVertex(pose.last().pose(), 0, 0, 0);
  }
}
