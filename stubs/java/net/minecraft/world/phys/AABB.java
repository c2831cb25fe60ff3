// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;
import java.util.Optional;
/**
 * Stores corners as given, unlike Minecraft's six-double constructor, which sorts each axis into
 * min and max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
  public AABB(Vec3 a, Vec3 b) {
    this(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z), Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
  }
  public AABB inflate(double amount) { return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount); }
  public boolean intersects(AABB other) {
    return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
        && minZ < other.maxZ && maxZ > other.minZ;
  }
  public Optional<Vec3> clip(Vec3 from, Vec3 to) {
    double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
    double[] start = {from.x, from.y, from.z}, delta = {to.x - from.x, to.y - from.y, to.z - from.z};
    double enter = 0, exit = 1;
    for (int axis = 0; axis < 3; axis++) {
      if (Math.abs(delta[axis]) < 1.0E-9) {
        if (start[axis] < min[axis] || start[axis] > max[axis]) return Optional.empty();
        continue;
      }
      double t0 = (min[axis] - start[axis]) / delta[axis], t1 = (max[axis] - start[axis]) / delta[axis];
      enter = Math.max(enter, Math.min(t0, t1));
      exit = Math.min(exit, Math.max(t0, t1));
    }
    return enter <= exit ? Optional.of(from.add(to.subtract(from).scale(enter))) : Optional.empty();
  }
}
