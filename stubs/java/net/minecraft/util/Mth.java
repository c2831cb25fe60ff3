// Stand-in for Minecraft's Mth.
package net.minecraft.util;
public class Mth {
  public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
  /**
   * Exact Math.sin, whereas Minecraft's Mth.sin reads a precomputed lookup table.
   */
  public static float sin(float value) { return (float) Math.sin(value); }
  public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
  public static double clamp(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
  public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
  public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
}
