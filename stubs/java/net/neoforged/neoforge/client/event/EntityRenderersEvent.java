// Stand-in for NeoForge's EntityRenderersEvent.
package net.neoforged.neoforge.client.event;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.Event;
public abstract class EntityRenderersEvent extends Event {
  public static final class RegisterLayerDefinitions extends EntityRenderersEvent {
    public final Map<ModelLayerLocation, LayerDefinition> layers;
    public RegisterLayerDefinitions(Map<ModelLayerLocation, LayerDefinition> layers) { this.layers = layers; }
    public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
      // Calls the supplier at once; NeoForge stores it and builds the definition later.
      layers.put(location, definition.get());
    }
  }
  public static final class RegisterRenderers extends EntityRenderersEvent {
    public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
    public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
      providers.put(type, provider);
    }
  }
  public static final class AddLayers extends EntityRenderersEvent {
    private Map<PlayerSkin.Model, PlayerRenderer> skins;
    public AddLayers(Map<PlayerSkin.Model, PlayerRenderer> skins) { this.skins = skins; }
    public Set<PlayerSkin.Model> getSkins() { return skins.keySet(); }
    public PlayerRenderer getSkin(PlayerSkin.Model model) { return skins.get(model); }
  }
}
