// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.Component;
public class Button {
  private Component message;
  private OnPress onPress;
  public static Builder builder(Component message, OnPress onPress) {
    Builder builder = new Builder();
    builder.button.message = message;
    builder.button.onPress = onPress;
    return builder;
  }
  public void onPress() { onPress.onPress(this); }
  public Component getMessage() { return message; }
  public interface OnPress { void onPress(Button button); }
  public static class Builder {
    private Button button = new Button();
    /**
     * Values are ignored here; Minecraft sets the button's position and size from them.
     */
    public Builder bounds(int x, int y, int width, int height) { return this; }
    public Button build() { return button; }
  }
}
