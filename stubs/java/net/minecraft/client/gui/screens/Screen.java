// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
public abstract class Screen {
  protected final Component title;
  protected Minecraft minecraft;
  protected Font font;
  public int width, height;
  private List<Button> buttons = new ArrayList<>();
  protected Screen(Component title) { this.title = title; }
  public Component getTitle() { return title; }
  public final void init(Minecraft minecraft, int width, int height) {
    this.minecraft = minecraft;
    this.font = minecraft.font;
    this.width = width;
    this.height = height;
    buttons.clear();
    init();
  }
  protected void init() { }
  protected <T extends Button> T addRenderableWidget(T button) {
    buttons.add(button);
    return button;
  }
  public List<Button> children() { return buttons; }
  public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    for (Button button : buttons) {
      // Only records each button's label, at the origin; Minecraft renders the widgets themselves.
      graphics.drawString(font, button.getMessage(), 0, 0, 0xFFFFFFFF);
    }
  }
  public void onClose() { minecraft.setScreen(null); }
}
