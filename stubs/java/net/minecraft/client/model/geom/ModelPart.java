// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.Quaternionf;
public class ModelPart {
  public float x, y;
  public float z, xRot;
  public float yRot, zRot;
  public float xScale = 1.0F;
  public float yScale = 1.0F;
  public float zScale = 1.0F;
  public boolean visible = true;
  private int cubes;
  private Map<String, ModelPart> children;
  public ModelPart(int cubes, Map<String, ModelPart> children) {
    this.cubes = cubes;
    this.children = children;
  }
  public ModelPart getChild(String name) {
    ModelPart child = children.get(name);
    if (child == null) throw new NoSuchElementException("Can't find part " + name);
    return child;
  }
  public PartPose storePose() { return new PartPose(x, y, z, xRot, yRot, zRot); }
  public void loadPose(PartPose pose) {
    setPos(pose.x(), pose.y(), pose.z());
    xRot = pose.xRot();
    yRot = pose.yRot();
    zRot = pose.zRot();
  }
  public void setPos(float x, float y, float z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }
  public void translateAndRotate(PoseStack pose) {
    pose.translate(x / 16.0F, y / 16.0F, z / 16.0F);
    pose.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    pose.scale(xScale, yScale, zScale);
  }
  public void render(PoseStack pose, VertexConsumer out, int light, int overlay) {
    if (!visible) return;
    pose.pushPose();
    translateAndRotate(pose);
    // Each cube adds 24 vertices at the origin here; Minecraft places them at the cube's corners
    // with color, UV, light and normal.
    for (int vertex = 0; vertex < cubes * 24; vertex++) out.addVertex(pose.last().pose(), 0, 0, 0);
    for (ModelPart child : children.values()) child.render(pose, out, light, overlay);
    pose.popPose();
  }
}
