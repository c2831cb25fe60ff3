// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;
import java.util.*;
import org.joml.*;
public class PoseStack {
  private Deque<Pose> poses = new ArrayDeque<>();
  public PoseStack() { poses.add(new Pose(new Matrix4f())); }
  public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
  public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
  public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }
  public void mulPose(Quaternionf rotation) { last().pose.rotate(rotation); }
  public void pushPose() { poses.addLast(new Pose(new Matrix4f(last().pose))); }
  public void popPose() { poses.removeLast(); }
  public Pose last() { return poses.getLast(); }
  /**
   * Unlike Minecraft's Pose, this one keeps no normal matrix.
   */
  public static final class Pose {
    private Matrix4f pose;
    private Pose(Matrix4f pose) { this.pose = pose; }
    public Matrix4f pose() { return pose; }
  }
}
