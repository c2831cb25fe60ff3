// Stand-in for Minecraft's Level.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import host.Launcher;
import net.minecraft.core.HolderLookup;
import java.util.Random;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
public abstract class Level {
  private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};
  public final boolean isClientSide;
  /**
   * java.util.Random here; Minecraft's level uses RandomSource.
   */
  public final Random random;
  protected final List<Entity> entities;
  private DamageSources damageSources = new DamageSources();
  protected Level(boolean isClientSide, Random random, List<Entity> entities) {
    this.isClientSide = isClientSide;
    this.random = random;
    this.entities = entities;
  }
  public abstract long getGameTime();
  public abstract List<? extends Player> players();
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
    List<T> found = new ArrayList<>();
    for (Entity entity : entities) {
      if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
    }
    return found;
  }
  public Entity getEntity(int id) { return entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null); }
  public Player getPlayerByUUID(UUID uuid) { return players().stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null); }
  public boolean addFreshEntity(Entity entity) {
    entities.add(entity);
    Launcher.say("added " + entity);
    // Every player starts tracking at once here; in Minecraft, StartTracking fires only when the
    // entity comes into a player's tracking range.
    for (Player player : players()) NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
    return true;
  }
  public void removeEntity(Entity entity) { entities.remove(entity); }
  public DamageSources damageSources() { return damageSources; }
  public HolderLookup.Provider registryAccess() { return REGISTRIES; }
}
