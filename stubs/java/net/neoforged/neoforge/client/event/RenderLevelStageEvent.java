// Stand-in for NeoForge's RenderLevelStageEvent.
package net.neoforged.neoforge.client.event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.*;
import net.minecraft.client.renderer.culling.Frustum;
import net.neoforged.bus.api.Event;
public class RenderLevelStageEvent extends Event {
  private Stage stage;
  private PoseStack poseStack;
  private Camera camera;
  private DeltaTracker partialTick;
  private Frustum frustum;
  public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Camera camera, DeltaTracker partialTick, Frustum frustum) {
    this.stage = stage;
    this.poseStack = poseStack;
    this.camera = camera;
    this.partialTick = partialTick;
    this.frustum = frustum;
  }
  public Stage getStage() { return stage; }
  public PoseStack getPoseStack() { return poseStack; }
  public Camera getCamera() { return camera; }
  public DeltaTracker getPartialTick() { return partialTick; }
  public Frustum getFrustum() { return frustum; }
  /**
   * One enum constant; NeoForge's Stage is a class with many stages.
   */
  public enum Stage { AFTER_PARTICLES }
}
