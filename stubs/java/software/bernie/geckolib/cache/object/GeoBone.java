// Stand-in for GeckoLib's GeoBone.
package software.bernie.geckolib.cache.object;
import java.util.*;
public class GeoBone {
  private String name;
  private List<GeoBone> children = new ArrayList<>();
  private float pivotX;
  private float pivotY;
  private float pivotZ;
  private float rotX;
  private float rotY;
  private float rotZ;
  private boolean hidden;
  private boolean childrenHidden;
  private GeoBone initial;
  public GeoBone(GeoBone parent, String name, float pivotX, float pivotY, float pivotZ) {
    this.name = name;
    this.pivotX = pivotX;
    this.pivotY = pivotY;
    this.pivotZ = pivotZ;
    this.initial = new GeoBone(name, pivotX, pivotY, pivotZ);
    if (parent != null) parent.children.add(this);
  }
  private GeoBone(String name, float pivotX, float pivotY, float pivotZ) {
    this.name = name;
    this.pivotX = pivotX;
    this.pivotY = pivotY;
    this.pivotZ = pivotZ;
    this.initial = null;
  }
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
