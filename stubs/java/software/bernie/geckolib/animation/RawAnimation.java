// Stand-in for GeckoLib's RawAnimation.
package software.bernie.geckolib.animation;
import java.util.*;
public class RawAnimation {
  private List<String> names = new ArrayList<>();
  public static RawAnimation begin() { return new RawAnimation(); }
  /**
   * Loop and play-once stages look identical here.
   */
  public RawAnimation thenLoop(String name) {
    names.add(name);
    return this;
  }
  public RawAnimation thenPlay(String name) {
    names.add(name);
    return this;
  }
  public List<String> getAnimationNames() { return names; }
}
