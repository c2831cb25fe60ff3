// Stand-in for NeoForge's RegisterMenuScreensEvent.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.Event;
public class RegisterMenuScreensEvent extends Event {
  public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
  public <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
    // Silently replaces an earlier screen; Minecraft's MenuScreens throws on a duplicate.
    SCREENS.put(type, constructor);
  }
  public static <M extends AbstractContainerMenu> Screen create(M menu, Inventory inventory, Component title) {
    ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(menu.getType());
    // Throws here; Minecraft's MenuScreens logs a warning and opens no screen.
    if (constructor == null) throw new IllegalStateException("No screen registered for menu " + menu.getType());
    return constructor.create(menu, inventory, title);
  }
  public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> { U create(M menu, Inventory inventory, Component title); }
}
