// Stand-in for Minecraft's RenderBuffers.
package net.minecraft.client.renderer;
public class RenderBuffers {
  private MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
  public MultiBufferSource.BufferSource bufferSource() { return bufferSource; }
  public MultiBufferSource.BufferSource startFrame() {
    bufferSource = new MultiBufferSource.BufferSource();
    return bufferSource;
  }
}
