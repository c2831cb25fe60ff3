// Stand-in for GeckoLib's GeoBone.
package software.bernie.geckolib.cache.object;
import java.util.*;
public class GeoBone {
  private String name;
  private List<GeoBone> children = new ArrayList<>();
  private float pivotX, pivotY, pivotZ, rotX, rotY, rotZ;
  private boolean hidden, childrenHidden;
  private GeoBone initial;
  public GeoBone(GeoBone parent, String name, float pivotX, float pivotY, float pivotZ) {
    this(name);
    this.pivotX = pivotX;
    this.pivotY = pivotY;
    this.pivotZ = pivotZ;
    this.initial = new GeoBone(name);
    if (parent != null) parent.children.add(this);
  }
  private GeoBone(String name) { this.name = name; }
  public void reset() {
    rotX = initial.rotX;
    rotY = initial.rotY;
    rotZ = initial.rotZ;
    hidden = false;
    childrenHidden = false;
  }
  public String getName() { return name; }
  public List<GeoBone> getChildBones() { return children; }
  public GeoBone getInitialSnapshot() { return initial; }
  public float getPivotX() { return pivotX; }
  public float getPivotY() { return pivotY; }
  public float getPivotZ() { return pivotZ; }
  public float getRotX() { return rotX; }
  public float getRotY() { return rotY; }
  public float getRotZ() { return rotZ; }
  public void setRotX(float rotX) { this.rotX = rotX; }
  public void setRotY(float rotY) { this.rotY = rotY; }
  public void setRotZ(float rotZ) { this.rotZ = rotZ; }
  public boolean isHidden() { return hidden; }
  public void setHidden(boolean hidden) { this.hidden = hidden; }
  public boolean isHidingChildren() { return childrenHidden; }
  public void setChildrenHidden(boolean childrenHidden) { this.childrenHidden = childrenHidden; }
}
