// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;
import java.util.*;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
public class ClientLevel extends Level {
  private ServerLevel server;
  private List<AbstractClientPlayer> players = new ArrayList<>();
  public ClientLevel(ServerLevel server) {
    // Built on the server level's random and entities, while Minecraft's client level keeps its
    // own, filled from the network.
    super(true, server.random, server.getAllEntities());
    this.server = server;
  }
  public void addPlayer(AbstractClientPlayer player) { players.add(player); }
  @Override public long getGameTime() { return server.getGameTime(); }
  @Override public List<AbstractClientPlayer> players() { return players; }
  public Iterable<Entity> entitiesForRendering() {
    List<Entity> rendered = new ArrayList<>(entities);
    rendered.removeIf(ServerPlayer.class::isInstance);
    rendered.addAll(players);
    return rendered;
  }
}
