// Stand-in for Minecraft's HumanoidModel.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.LivingEntity;
public class HumanoidModel<T extends LivingEntity> {
  public final ModelPart head;
  public final ModelPart hat;
  public final ModelPart body;
  public final ModelPart rightArm;
  public final ModelPart leftArm;
  public final ModelPart rightLeg;
  public final ModelPart leftLeg;
  public HumanoidModel(ModelPart root) {
    head = root.getChild("head");
    hat = root.getChild("hat");
    body = root.getChild("body");
    rightArm = root.getChild("right_arm");
    leftArm = root.getChild("left_arm");
    rightLeg = root.getChild("right_leg");
    leftLeg = root.getChild("left_leg");
  }
  /**
   * The deformation is ignored here, while Minecraft grows every box by it.
   */
  public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
    MeshDefinition mesh = new MeshDefinition();
    PartDefinition root = mesh.getRoot();
    root.addOrReplaceChild("head", 1, PartPose.offset(0, yOffset, 0));
    root.addOrReplaceChild("hat", 1, PartPose.offset(0, yOffset, 0));
    root.addOrReplaceChild("body", 1, PartPose.offset(0, yOffset, 0));
    root.addOrReplaceChild("right_arm", 1, PartPose.offset(-5, 2 + yOffset, 0));
    root.addOrReplaceChild("left_arm", 1, PartPose.offset(5, 2 + yOffset, 0));
    root.addOrReplaceChild("right_leg", 1, PartPose.offset(-1.9F, 12 + yOffset, 0));
    root.addOrReplaceChild("left_leg", 1, PartPose.offset(1.9F, 12 + yOffset, 0));
    return mesh;
  }
  public void renderToBuffer(PoseStack pose, VertexConsumer out, int light, int overlay) {
    for (ModelPart part : List.of(head, hat, body, rightArm, leftArm, rightLeg, leftLeg)) part.render(pose, out, light, overlay);
  }
}
