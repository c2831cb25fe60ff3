// Stand-in for Minecraft's ItemInHandRenderer.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
public class ItemInHandRenderer {
  public void renderItem(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose,
      MultiBufferSource buffers, int light) {
    Minecraft.getInstance().getItemRenderer().renderStatic(entity, stack, context, leftHand, pose, buffers, entity.level(), light, 0, entity.getId());
  }
}
