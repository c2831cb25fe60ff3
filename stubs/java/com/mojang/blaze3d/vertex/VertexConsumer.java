// Stand-in for Mojang's VertexConsumer.
package com.mojang.blaze3d.vertex;
import org.joml.*;
public interface VertexConsumer {
  VertexConsumer addVertex(float x, float y, float z);
  default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
    Vector3f position = pose.transformPosition(x, y, z, new Vector3f());
    return addVertex(position.x, position.y, position.z);
  }
  /**
   * Colors are dropped here; Minecraft's consumer records them.
   */
  default VertexConsumer setColor(int red, int green, int blue, int alpha) { return this; }
  default VertexConsumer setColor(int argb) { return this; }
}
