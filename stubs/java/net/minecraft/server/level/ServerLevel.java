// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import java.util.Random;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
public class ServerLevel extends Level {
  private MinecraftServer server;
  private long gameTime;
  public ServerLevel(MinecraftServer server, long seed) {
    super(false, new Random(seed), new ArrayList<>());
    this.server = server;
  }
  public MinecraftServer getServer() { return server; }
  public List<Entity> getAllEntities() { return entities; }
  @Override public long getGameTime() { return gameTime; }
  @Override public List<ServerPlayer> players() { return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }
  public Entity getEntity(UUID uuid) { return entities.stream().filter(entity -> entity.getUUID().equals(uuid)).findFirst().orElse(null); }
  /**
   * Only advances time and ticks entities; Minecraft's tick also runs weather, chunks, spawning
   * and block ticks.
   */
  public void tick() {
    gameTime++;
    for (Entity entity : new ArrayList<>(entities)) { if (!entity.isRemoved()) entity.tick(); }
  }
}
