// Stand-in for GeckoLib's AnimatableManager.
package software.bernie.geckolib.animation;
import java.util.*;
import software.bernie.geckolib.animatable.GeoEntity;
public class AnimatableManager {
  private List<AnimationController<?>> controllers = new ArrayList<>();
  public AnimatableManager(GeoEntity animatable) { animatable.registerControllers(new ControllerRegistrar(controllers)); }
  public List<AnimationController<?>> getAnimationControllers() { return controllers; }
  public record ControllerRegistrar(List<AnimationController<?>> controllers) {
    public ControllerRegistrar add(AnimationController<?>... added) {
      controllers.addAll(List.of(added));
      return this;
    }
  }
}
