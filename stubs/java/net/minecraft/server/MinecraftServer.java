// Stand-in for Minecraft's integrated server.
package net.minecraft.server;
import java.util.List;
import net.minecraft.server.level.*;
public class MinecraftServer {
  private ServerLevel level;
  private ServerPlayer player;
  public void start(ServerLevel level, ServerPlayer player) {
    this.level = level;
    this.player = player;
  }
  /**
   * Yields just the one level passed to start, not every dimension.
   */
  public Iterable<ServerLevel> getAllLevels() { return List.of(level); }
  public ServerPlayer getPlayer() { return player; }
}
