// Stand-in for GeckoLib's GeoModel.
package software.bernie.geckolib.model;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
public abstract class GeoModel<T extends GeoEntity> {
  private Map<String, GeoBone> bones = new LinkedHashMap<>();
  private List<GeoBone> roots = new ArrayList<>();
  private Set<String> animations;
  public abstract ResourceLocation getModelResource(T animatable);
  public abstract ResourceLocation getTextureResource(T animatable);
  public abstract ResourceLocation getAnimationResource(T animatable);
  public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) { }
  public Optional<GeoBone> getBone(String name) { return Optional.ofNullable(bones.get(name)); }
  public Map<String, GeoBone> getBones() { return bones; }
  public List<GeoBone> prepareBones(T animatable) {
    if (bones.isEmpty()) {
      // Reads only each bone's name, parent and pivot from a classpath file, once per model;
      // GeckoLib also bakes cubes and bone rotations through its own resource cache.
      JsonObject geometry = read(getModelResource(animatable)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
      for (JsonElement element : geometry.getAsJsonArray("bones")) {
        JsonObject bone = element.getAsJsonObject();
        JsonArray pivot = bone.getAsJsonArray("pivot");
        GeoBone parent = bone.has("parent") ? bones.get(bone.get("parent").getAsString()) : null;
        GeoBone loaded = new GeoBone(parent, bone.get("name").getAsString(),
            pivot.get(0).getAsFloat(), pivot.get(1).getAsFloat(), pivot.get(2).getAsFloat());
        bones.put(loaded.getName(), loaded);
        if (parent == null) roots.add(loaded);
      }
      animations = read(getAnimationResource(animatable)).getAsJsonObject("animations").keySet();
    }
    bones.values().forEach(GeoBone::reset);
    return roots;
  }
  public boolean hasAnimation(String name) { return animations.contains(name); }
  private static JsonObject read(ResourceLocation resource) {
    String path = "/assets/" + resource.getNamespace() + "/" + resource.getPath();
    try (InputStream in = GeoModel.class.getResourceAsStream(path)) {
      if (in == null) throw new IllegalStateException("Missing resource " + resource);
      return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
  }
}
