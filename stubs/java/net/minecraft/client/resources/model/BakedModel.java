// Stand-in for Minecraft's BakedModel.
package net.minecraft.client.resources.model;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.ItemDisplayContext;
/**
 * Leaves the pose unchanged; NeoForge's default applies the model's display transform first.
 */
public interface BakedModel { default BakedModel applyTransform(ItemDisplayContext context, PoseStack pose, boolean leftHand) { return this; } }
