// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;
import java.util.*;
import java.util.function.Consumer;
import host.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
public abstract class Player extends LivingEntity {
  private Inventory inventory = new Inventory(this);
  public AbstractContainerMenu containerMenu;
  private boolean creative;
  private int containerCounter;
  protected Player(Level level, UUID uuid) {
    super(EntityType.PLAYER, level);
    setUUID(uuid);
  }
  @Override public void tick() {
    super.tick();
    NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
  }
  public Inventory getInventory() { return inventory; }
  /**
   * Main hand is always slot 0 here; Minecraft uses the selected hotbar slot.
   */
  @Override public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getItem(0) : super.getItemBySlot(slot); }
  @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
    if (slot == EquipmentSlot.MAINHAND) inventory.setItem(0, stack);
    else super.setItemSlot(slot, stack);
  }
  public boolean isCreative() { return creative; }
  public void setCreative(boolean creative) { this.creative = creative; }
  public void sendSystemMessage(Component message) { Launcher.say("chat: " + message.getString()); }
  /**
   * Ignores randomly and adds no throw motion; Minecraft's drop throws the item and skips empty
   * stacks.
   */
  public void drop(ItemStack stack, boolean randomly) {
    level().addFreshEntity(new ItemEntity(level(), getX(), getEyePosition().y - 0.3, getZ(), stack));
  }
  public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
    if (level().isClientSide) return OptionalInt.empty();
    // Never wraps here; Minecraft's server counter cycles through 1 to 100.
    int id = ++containerCounter;
    containerMenu = provider.createMenu(id, inventory, this);
    RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
    extraData.accept(buffer);
    Minecraft minecraft = Minecraft.getInstance();
    Inventory clientInventory = minecraft.player.getInventory();
    AbstractContainerMenu clientMenu = containerMenu.getType().create(id, clientInventory, buffer);
    minecraft.player.containerMenu = clientMenu;
    minecraft.setScreen(RegisterMenuScreensEvent.create(clientMenu, clientInventory, provider.getDisplayName()));
    return OptionalInt.of(id);
  }
  @Override public String toString() { return "player " + getUUID(); }
}
