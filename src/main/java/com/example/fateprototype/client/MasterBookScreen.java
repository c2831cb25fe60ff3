/*
 * Draws the master book as a 192 x 192 vanilla book texture with three text lines: the title, the
 * bound servant's class name and the command spells left. Both values come from MasterBookMenu,
 * whose fields are final and were filled from the opening buffer. The screen therefore shows a
 * snapshot taken when the book was used and does not change while it stays open.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.menu.MasterBookMenu;
import com.example.fateprototype.servant.ServantClass;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public final class MasterBookScreen extends AbstractContainerScreen<MasterBookMenu> {
    private static final ResourceLocation BACKGROUND = ResourceLocation.withDefaultNamespace("textures/gui/book.png");

    public MasterBookScreen(MasterBookMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The panel size is set before init, so the base class centers leftPos and topPos on the
        // 192-pixel texture rather than the default 176 x 166.
        this.imageWidth = 192;
        this.imageHeight = 192;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // A class id of -1 means the master has no bound servant.
        Component servant = menu.getServantClassId() < 0
                ? Component.translatable("screen.fateprototype.master_book.no_servant")
                : Component.translatable(ServantClass.byId(menu.getServantClassId()).translationKey());
        // Label coordinates are relative to the panel's top-left corner; the title is black and
        // the two value lines dark grey.
        graphics.drawString(font, title, 36, 16, 0x000000);
        graphics.drawString(font, Component.translatable("screen.fateprototype.master_book.servant", servant), 36, 36, 0x404040);
        graphics.drawString(font, Component.translatable("screen.fateprototype.master_book.command_spells", menu.getCommandSpells()), 36, 52, 0x404040);
    }
}
