// Stand-in for Minecraft's Language.
package net.minecraft.locale;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
public class Language {
  private static final Map<String, String> STRINGS = new HashMap<>();
  public static void load(String namespace) {
    // Loads only en_us, unlike Minecraft, which follows the selected language and resource packs.
    try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
      if (in != null) STRINGS.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
          new TypeToken<Map<String, String>>() {}.getType()));
    } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
  }
  public static String getOrDefault(String key) { return STRINGS.getOrDefault(key, key); }
}
