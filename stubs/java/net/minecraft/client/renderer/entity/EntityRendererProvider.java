// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;
public interface EntityRendererProvider<T extends Entity> {
  EntityRenderer<T> create(Context context);
  final class Context {
    private EntityModelSet models;
    private ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    /**
     * A plain object, not Minecraft's model manager.
     */
    private Object modelManager = new Object();
    public Context(EntityModelSet models) { this.models = models; }
    public ModelPart bakeLayer(ModelLayerLocation layer) { return models.bakeLayer(layer); }
    public ItemInHandRenderer getItemInHandRenderer() { return itemInHandRenderer; }
    public Object getModelManager() { return modelManager; }
  }
}
