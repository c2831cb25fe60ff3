// Stand-in for Minecraft's Component: translated text.
package net.minecraft.network.chat;
import java.util.Arrays;
import net.minecraft.locale.Language;
public class Component {
  private String key;
  private Object[] args;
  private Component(String key, Object[] args) {
    this.key = key;
    this.args = args;
  }
  public static Component translatable(String key, Object... args) { return new Component(key, args); }
  public String getString() {
    // Formats with String.format; Minecraft's translations accept only %s-style placeholders.
    return String.format(Language.getOrDefault(key), Arrays.stream(args)
        .map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg)).toArray());
  }
  @Override public String toString() { return getString(); }
}
