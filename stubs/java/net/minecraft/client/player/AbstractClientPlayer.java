// Stand-in for Minecraft's client player.
package net.minecraft.client.player;
import java.util.UUID;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
public class AbstractClientPlayer extends Player {
  private PlayerSkin skin;
  public AbstractClientPlayer(ClientLevel level, UUID uuid, PlayerSkin.Model model) {
    super(level, uuid);
    // Fixed texture for any model; Minecraft looks up each player's skin.
    this.skin = new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png"), model);
  }
  public PlayerSkin getSkin() { return skin; }
}
