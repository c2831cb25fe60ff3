// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;
import java.util.*;
import net.minecraft.client.model.geom.*;
public class PartDefinition {
  private int cubes;
  private PartPose pose;
  private Map<String, PartDefinition> children = new LinkedHashMap<>();
  PartDefinition(int cubes, PartPose pose) {
    this.cubes = cubes;
    this.pose = pose;
  }
  public PartDefinition addOrReplaceChild(String name, int cubes, PartPose pose) {
    PartDefinition child = new PartDefinition(cubes, pose);
    children.put(name, child);
    return child;
  }
  ModelPart bake() {
    Map<String, ModelPart> baked = new LinkedHashMap<>();
    children.forEach((name, child) -> baked.put(name, child.bake()));
    ModelPart part = new ModelPart(cubes, baked);
    part.loadPose(pose);
    return part;
  }
}
