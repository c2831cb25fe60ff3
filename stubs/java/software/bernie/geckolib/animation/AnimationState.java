// Stand-in for GeckoLib's AnimationState.
package software.bernie.geckolib.animation;
import java.util.*;
public class AnimationState<T> {
  private float limbSwingAmount, partialTick;
  private boolean moving;
  private Map<Class<?>, Object> data = new HashMap<>();
  RawAnimation animation;
  public AnimationState(T animatable, float limbSwingAmount, float partialTick, boolean moving) {
    this.limbSwingAmount = limbSwingAmount;
    this.partialTick = partialTick;
    this.moving = moving;
  }
  public PlayState setAndContinue(RawAnimation animation) {
    this.animation = animation;
    return PlayState.CONTINUE;
  }
  public boolean isMoving() { return moving; }
  public float getPartialTick() { return partialTick; }
  public float getLimbSwingAmount() { return limbSwingAmount; }
  public <D> void setData(Class<D> ticket, D value) { data.put(ticket, value); }
  public <D> D getData(Class<D> ticket) { return (D) data.get(ticket); }
}
