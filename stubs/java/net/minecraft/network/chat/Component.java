// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;
import java.util.Arrays;
import net.minecraft.locale.Language;
public class Component {
  private String text;
  private Object[] args;
  private boolean translate;
  private Component(String text, Object[] args, boolean translate) {
    this.text = text;
    this.args = args;
    this.translate = translate;
  }
  public static Component translatable(String key, Object... args) { return new Component(key, args, true); }
  public static Component literal(String text) { return new Component(text, new Object[0], false); }
  public String getString() {
    if (!translate) return text;
    return String.format(Language.getOrDefault(text), Arrays.stream(args)
        .map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg)).toArray());
  }
  @Override public String toString() { return getString(); }
}
