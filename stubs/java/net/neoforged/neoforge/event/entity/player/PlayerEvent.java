// Stand-in for NeoForge's PlayerEvent and the player events the mod listens to.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
public abstract class PlayerEvent extends Event {
  private Player player;
  protected PlayerEvent(Player player) { this.player = player; }
  public Player getEntity() { return player; }
  public static final class StartTracking extends PlayerEvent {
    private Entity target;
    public StartTracking(Player player, Entity target) {
      super(player);
      this.target = target;
    }
    public Entity getTarget() { return target; }
  }
  public static final class PlayerLoggedInEvent extends PlayerEvent { public PlayerLoggedInEvent(Player player) { super(player); } }
  public static final class PlayerLoggedOutEvent extends PlayerEvent { public PlayerLoggedOutEvent(Player player) { super(player); } }
  /**
   * Carries no source or target dimension, unlike NeoForge's event, which exposes getFrom and
   * getTo.
   */
  public static final class PlayerChangedDimensionEvent extends PlayerEvent { public PlayerChangedDimensionEvent(Player player) { super(player); } }
  public static final class PlayerRespawnEvent extends PlayerEvent { public PlayerRespawnEvent(Player player) { super(player); } }
}
