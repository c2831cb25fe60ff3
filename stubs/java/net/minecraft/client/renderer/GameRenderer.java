// Stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;
import net.minecraft.client.Camera;
public class GameRenderer {
  private Camera camera = new Camera();
  public Camera getMainCamera() { return camera; }
}
