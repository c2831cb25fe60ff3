// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
public interface MultiBufferSource {
  VertexConsumer getBuffer(RenderType type);
  class BufferSource implements MultiBufferSource {
    public final Map<String, Integer> vertices = new LinkedHashMap<>();
    public final List<String> text = new ArrayList<>();
    public final List<String> notes = new ArrayList<>();
    @Override public VertexConsumer getBuffer(RenderType type) {
      return new VertexConsumer() {
        @Override public VertexConsumer addVertex(float x, float y, float z) {
          // Only counts vertices per render type name; Minecraft writes their data to a buffer.
          vertices.merge(type.toString(), 1, Integer::sum);
          return this;
        }
      };
    }
    public int quads(String renderType) { return vertices.getOrDefault(renderType, 0) / 4; }
    public void endBatch(RenderType type) { }
    public void endBatch() { }
  }
}
