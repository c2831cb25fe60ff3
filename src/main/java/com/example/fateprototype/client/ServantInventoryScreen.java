/*
 * Shows ServantInventoryMenu over the vanilla dispenser texture. That texture's 3 x 3 grid lines
 * up with the servant slots the menu places from x 62, y 17 at 18-pixel spacing. The screen keeps
 * the default panel size, and the base class draws slots, items and labels.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.menu.ServantInventoryMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public final class ServantInventoryScreen extends AbstractContainerScreen<ServantInventoryMenu> {
    /**
     * The vanilla dispenser background already has the 3 x 3 grid above the player's inventory.
     */
    private static final ResourceLocation BACKGROUND = ResourceLocation.withDefaultNamespace("textures/gui/container/dispenser.png");

    public ServantInventoryScreen(ServantInventoryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
