// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public class EntityType<T extends Entity> {
  public static final EntityType<Zombie> ZOMBIE = Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("zombie");
  public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(null, MobCategory.MISC).sized(0.25F, 0.25F).build("item");
  public static final EntityType<Player> PLAYER = Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F).build("player");
  private EntityFactory<T> factory;
  private float width, height;
  private EntityType(EntityFactory<T> factory, float width, float height) {
    this.factory = factory;
    this.width = width;
    this.height = height;
  }
  /**
   * Throws NullPointerException for ITEM and PLAYER, which have no factory here; Minecraft builds
   * item entities and gives null for players.
   */
  public T create(Level level) { return factory.create(this, level); }
  public float getWidth() { return width; }
  public float getHeight() { return height; }
  @Override public String toString() {
    var key = Registries.ENTITY_TYPE.getKey(this);
    return key == null ? "unregistered" : key.toString();
  }
  public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
  public static final class Builder<T extends Entity> {
    private EntityFactory<T> factory;
    private float width = 0.6F;
    private float height = 1.8F;
    private Builder(EntityFactory<T> factory) { this.factory = factory; }
    /**
     * The category argument is dropped.
     */
    public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
    public Builder<T> sized(float width, float height) {
      this.width = width;
      this.height = height;
      return this;
    }
    public EntityType<T> build(String id) { return new EntityType<>(factory, width, height); }
  }
}
