// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;
import net.minecraft.resources.ResourceLocation;
public class CreativeModeTabs {
  /**
   * A location here, not Minecraft's resource key.
   */
  public static final ResourceLocation COMBAT = ResourceLocation.withDefaultNamespace("combat");
}
