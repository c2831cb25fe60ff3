package com.example.fateprototype.client;

import com.example.fateprototype.network.LifeTransferPayload;
import com.example.fateprototype.network.NoblePhantasmPayload;
import com.example.fateprototype.network.ServantCommandWheelPayload;
import com.example.fateprototype.network.SpiritFormPayload;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

/**
 * The master's four keys. Their clicks are consumed on the client tick and sent to the server as
 * payloads, except the command wheel, which opens a screen.
 */
@EventBusSubscriber(modid = "fateprototype", value = Dist.CLIENT)
public final class ServantKeyMappings {
    /**
     * One shared category key groups all four mappings together in the controls menu.
     */
    private static final String CATEGORY = "key.categories.fateprototype";
    private static final KeyMapping SPIRIT_FORM = new KeyMapping("key.fateprototype.spirit_form", GLFW.GLFW_KEY_V, CATEGORY);
    private static final KeyMapping NOBLE_PHANTASM = new KeyMapping("key.fateprototype.noble_phantasm", GLFW.GLFW_KEY_G, CATEGORY);
    private static final KeyMapping LIFE_TRANSFER = new KeyMapping("key.fateprototype.life_transfer", GLFW.GLFW_KEY_H, CATEGORY);
    private static final KeyMapping COMMAND_WHEEL = new KeyMapping("key.fateprototype.command_wheel", GLFW.GLFW_KEY_R, CATEGORY);

    private ServantKeyMappings() {
    }

    /** The mappings are registered on the mod bus; their clicks are read on the game bus. */
    @EventBusSubscriber(modid = "fateprototype", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class Registration {
        @SubscribeEvent
        public static void register(RegisterKeyMappingsEvent event) {
            event.register(SPIRIT_FORM);
            event.register(NOBLE_PHANTASM);
            event.register(LIFE_TRANSFER);
            event.register(COMMAND_WHEEL);
        }
    }

    /**
     * Client-side input for the master. The nested Registration class registers four key mappings,
     * with defaults V, G, H and R, on the mod bus. Every client tick on the game bus then drains
     * their buffered clicks. Three of them send an empty payload to the server, and the fourth
     * opens a small screen whose Follow and Hold buttons each send a command payload and close it.
     */
    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) {
        while (SPIRIT_FORM.consumeClick()) PacketDistributor.sendToServer(new SpiritFormPayload());
        while (NOBLE_PHANTASM.consumeClick()) PacketDistributor.sendToServer(new NoblePhantasmPayload());
        while (LIFE_TRANSFER.consumeClick()) PacketDistributor.sendToServer(new LifeTransferPayload());
        while (COMMAND_WHEEL.consumeClick()) Minecraft.getInstance().setScreen(new CommandWheelScreen());
    }

    /** Two buttons, Follow and Hold; each sends its command and closes the wheel. */
    private static final class CommandWheelScreen extends Screen {
        private CommandWheelScreen() {
            super(Component.translatable("screen.fateprototype.command_wheel"));
        }

        @Override
        protected void init() {
            // Offsets are from the screen center: Follow spans y -24 to -4 and Hold 4 to 24,
            // leaving an 8-pixel gap; both are 80 wide and centered horizontally.
            addRenderableWidget(button("follow", ServantCommandWheelPayload.FOLLOW, -24));
            addRenderableWidget(button("hold", ServantCommandWheelPayload.HOLD, 4));
        }

        private Button button(String name, int command, int offsetY) {
            return Button.builder(Component.translatable("command.fateprototype." + name), pressed -> {
                PacketDistributor.sendToServer(new ServantCommandWheelPayload(command));
                // Closing right after sending returns the player to the game, so one button press
                // sends one command.
                onClose();
            }).bounds(width / 2 - 40, height / 2 + offsetY, 80, 20).build();
        }
    }
}
