// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
  protected final T menu;
  protected final Component playerInventoryTitle = Component.translatable("container.inventory");
  protected int imageWidth = 176;
  protected int imageHeight = 166;
  protected int leftPos, topPos;
  protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
    super(title);
    this.menu = menu;
  }
  @Override protected void init() {
    leftPos = (width - imageWidth) / 2;
    topPos = (height - imageHeight) / 2;
  }
  @Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    renderBg(graphics, partialTick, mouseX, mouseY);
    super.render(graphics, mouseX, mouseY, partialTick);
    // Draws only slot items; Minecraft also draws the hovered slot highlight and the carried
    // stack.
    for (Slot slot : menu.slots) { if (slot.hasItem()) graphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y); }
    graphics.pose().pushPose();
    graphics.pose().translate(leftPos, topPos, 0);
    renderLabels(graphics, mouseX, mouseY);
    graphics.pose().popPose();
  }
  protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
  protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
    graphics.drawString(font, title, 8, 6, 0x404040);
    graphics.drawString(font, playerInventoryTitle, 8, imageHeight - 94, 0x404040);
  }
}
