// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;
public class RenderType {
  protected static final String POSITION_COLOR_SHADER = "position_color";
  protected static final String RENDERTYPE_GUI_SHADER = "gui";
  protected static final String TRANSLUCENT_TRANSPARENCY = "translucent";
  protected static final String LIGHTNING_TRANSPARENCY = "lightning";
  protected static final String NO_CULL = "no_cull";
  protected static final String COLOR_WRITE = "color_write";
  protected static final String NO_DEPTH_TEST = "no_depth_test";
  private String name;
  public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
      boolean sortOnUpload, Runnable setupState, Runnable clearState) {
    this.name = name;
  }
  public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
      boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
    // Drops the state, while Minecraft's composite type applies it around each draw.
    return new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {}, () -> {});
  }
  private static RenderType named(String name) {
    // Built with no vertex format and no setup, unlike Minecraft's own types.
    return new RenderType(name, null, VertexFormat.Mode.QUADS, 256, false, false, () -> {}, () -> {});
  }
  public static RenderType entityCutoutNoCull(ResourceLocation texture) { return named("entity_cutout_no_cull[" + texture + "]"); }
  public static RenderType armorCutoutNoCull(ResourceLocation texture) { return named("armor_cutout_no_cull[" + texture + "]"); }
  public static RenderType itemEntityTranslucentCull(ResourceLocation texture) { return named("item_entity_translucent_cull[" + texture + "]"); }
  public static RenderType gui() { return named("gui"); }
  @Override public String toString() { return name; }
  public static final class CompositeState {
    public static Builder builder() { return new Builder(); }
    public static final class Builder {
      /**
       * Each setter here ignores its argument; Minecraft records it in the composite state.
       */
      public Builder setShaderState(Object state) { return this; }
      public Builder setTransparencyState(Object state) { return this; }
      public Builder setCullState(Object state) { return this; }
      public Builder setWriteMaskState(Object state) { return this; }
      public Builder setDepthTestState(Object state) { return this; }
      public CompositeState createCompositeState(boolean outline) { return new CompositeState(); }
    }
  }
}
