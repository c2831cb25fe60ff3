// Stand-in for Minecraft's client.
package net.minecraft.client;
import host.Launcher;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.MinecraftServer;
public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public ClientLevel level;
  public AbstractClientPlayer player;
  public Screen screen;
  public final Options options = new Options();
  public final Font font = new Font();
  public final GameRenderer gameRenderer = new GameRenderer();
  private RenderBuffers renderBuffers = new RenderBuffers();
  private ItemRenderer itemRenderer = new ItemRenderer();
  private EntityModelSet entityModels;
  private MinecraftServer server;
  public static Minecraft getInstance() { return INSTANCE; }
  public void join(MinecraftServer server, ClientLevel level, AbstractClientPlayer player) {
    this.server = server;
    this.level = level;
    this.player = player;
    this.screen = null;
  }
  public void setEntityModels(EntityModelSet entityModels) { this.entityModels = entityModels; }
  public void setScreen(Screen screen) {
    this.screen = screen;
    // Size is fixed at 427 by 240 here, while Minecraft uses the scaled window size.
    if (screen != null) screen.init(this, 427, 240);
    Launcher.say(screen == null ? "screen closed" : "screen opened: " + screen.getTitle().getString());
  }
  public MinecraftServer getSingleplayerServer() { return server; }
  public RenderBuffers renderBuffers() { return renderBuffers; }
  public EntityModelSet getEntityModels() { return entityModels; }
  public ItemRenderer getItemRenderer() { return itemRenderer; }
  /**
   * Always false in this stub, unlike Minecraft, where a paused singleplayer game gives true.
   */
  public boolean isPaused() { return false; }
}
