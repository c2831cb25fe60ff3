// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.Component;
public class Button {
  private Component message;
  private OnPress onPress;
  private int x;
  private int y;
  private int width;
  private Button(Component message, OnPress onPress, int x, int y, int width) {
    this.message = message;
    this.onPress = onPress;
    this.x = x;
    this.y = y;
    this.width = width;
  }
  public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
  public void onPress() { onPress.onPress(this); }
  public Component getMessage() { return message; }
  public int getX() { return x; }
  public int getY() { return y; }
  public int getWidth() { return width; }
  @FunctionalInterface
  public interface OnPress { void onPress(Button button); }
  public static final class Builder {
    private Component message;
    private OnPress onPress;
    private int x;
    private int y;
    private int width = 150;
    private Builder(Component message, OnPress onPress) {
      this.message = message;
      this.onPress = onPress;
    }
    public Builder bounds(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      return this;
    }
    public Button build() { return new Button(message, onPress, x, y, width); }
  }
}
