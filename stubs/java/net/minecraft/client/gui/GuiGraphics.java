// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
public class GuiGraphics {
  private PoseStack pose = new PoseStack();
  private MultiBufferSource.BufferSource buffers;
  public GuiGraphics(MultiBufferSource.BufferSource buffers) { this.buffers = buffers; }
  public PoseStack pose() { return pose; }
  public MultiBufferSource.BufferSource bufferSource() { return buffers; }
  /**
   * Fixed here, while Minecraft returns the scaled window width and height.
   */
  public int guiWidth() { return 427; }
  public int guiHeight() { return 240; }
  public int drawString(Font font, String text, int x, int y, int color) {
    // Only records the text; position and color are ignored, unlike Minecraft, which draws the
    // glyphs.
    buffers.text.add(text);
    return x + font.width(text);
  }
  public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text.getString(), x, y, color); }
  public void drawCenteredString(Font font, String text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color); }
  public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawCenteredString(font, text.getString(), x, y, color); }
  /**
   * Color is ignored in this stub.
   */
  public void fill(int minX, int minY, int maxX, int maxY, int color) {
    VertexConsumer out = buffers.getBuffer(RenderType.gui());
    out.addVertex(pose.last().pose(), minX, minY, 0);
    out.addVertex(pose.last().pose(), minX, maxY, 0);
    out.addVertex(pose.last().pose(), maxX, maxY, 0);
    out.addVertex(pose.last().pose(), maxX, minY, 0);
  }
  public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { buffers.notes.add("blit " + texture); }
  public void renderItem(ItemStack stack, int x, int y) { buffers.notes.add("item " + stack); }
  public void flush() { buffers.endBatch(); }
}
