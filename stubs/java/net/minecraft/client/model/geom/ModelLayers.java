// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;
import net.minecraft.resources.ResourceLocation;
public class ModelLayers {
  public static final ModelLayerLocation PLAYER = vanilla("player", "main");
  public static final ModelLayerLocation PLAYER_SLIM = vanilla("player_slim", "main");
  public static final ModelLayerLocation PLAYER_INNER_ARMOR = vanilla("player", "inner_armor");
  public static final ModelLayerLocation PLAYER_OUTER_ARMOR = vanilla("player", "outer_armor");
  public static final ModelLayerLocation ZOMBIE = vanilla("zombie", "main");
  private static ModelLayerLocation vanilla(String model, String layer) {
    return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(model), layer);
  }
}
