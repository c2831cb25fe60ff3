// Stand-in for Minecraft's MeshDefinition.
package net.minecraft.client.model.geom.builders;
import net.minecraft.client.model.geom.PartPose;
public class MeshDefinition {
  private PartDefinition root = new PartDefinition(0, PartPose.offset(0, 0, 0));
  public PartDefinition getRoot() { return root; }
}
