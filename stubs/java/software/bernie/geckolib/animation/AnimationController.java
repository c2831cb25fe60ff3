// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.animation;
import software.bernie.geckolib.animatable.GeoEntity;
public class AnimationController<T extends GeoEntity> {
  private AnimationStateHandler<T> handler;
  /**
   * transitionTicks is ignored, so no blending happens between animations.
   */
  public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.handler = handler; }
  public RawAnimation process(AnimationState<T> state) { return handler.handle(state) == PlayState.CONTINUE ? state.animation : null; }
  public interface AnimationStateHandler<A extends GeoEntity> { PlayState handle(AnimationState<A> state); }
}
