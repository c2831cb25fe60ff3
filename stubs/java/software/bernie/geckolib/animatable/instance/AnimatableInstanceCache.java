// Stand-in for GeckoLib's AnimatableInstanceCache.
package software.bernie.geckolib.animatable.instance;
import java.util.*;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimatableManager;
public class AnimatableInstanceCache {
  private GeoEntity animatable;
  private Map<Long, AnimatableManager> managers = new HashMap<>();
  public AnimatableInstanceCache(GeoEntity animatable) { this.animatable = animatable; }
  public AnimatableManager getManagerForId(long id) { return managers.computeIfAbsent(id, key -> new AnimatableManager(animatable)); }
}
