// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;
public class KeyMapping {
  private String name;
  private int clickCount;
  /**
   * Key code and category are ignored here; Minecraft keeps both.
   */
  public KeyMapping(String name, int keyCode, String category) { this.name = name; }
  public String getName() { return name; }
  public void press() { clickCount++; }
  public boolean consumeClick() {
    if (clickCount == 0) return false;
    clickCount--;
    return true;
  }
}
