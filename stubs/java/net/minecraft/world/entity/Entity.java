// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;
import java.util.UUID;
import host.Launcher;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public abstract class Entity {
  private static int nextId;
  private EntityType<?> type;
  private Level level;
  private int id = ++nextId;
  private UUID uuid;
  private CompoundTag persistentData = new CompoundTag();
  protected final SynchedEntityData entityData;
  public int tickCount;
  public double xo, yo;
  public double zo;
  private Vec3 position = Vec3.ZERO;
  private Vec3 deltaMovement = Vec3.ZERO;
  private float yRot;
  private boolean removed;
  protected Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
    this.uuid = new UUID(level.random.nextLong(), level.random.nextLong());
    SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
    defineSynchedData(builder);
    this.entityData = builder.build();
  }
  protected void defineSynchedData(SynchedEntityData.Builder builder) { }
  public void tick() {
    xo = position.x;
    yo = position.y;
    zo = position.z;
    tickCount++;
  }
  public boolean hurt(DamageSource source, float amount) { return false; }
  public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
  public void addAdditionalSaveData(CompoundTag tag) { }
  public void readAdditionalSaveData(CompoundTag tag) { }
  public EntityType<?> getType() { return type; }
  public int getId() { return id; }
  public UUID getUUID() { return uuid; }
  public void setUUID(UUID uuid) { this.uuid = uuid; }
  public Level level() { return level; }
  public HolderLookup.Provider registryAccess() { return level.registryAccess(); }
  public DamageSources damageSources() { return level.damageSources(); }
  public CompoundTag getPersistentData() { return persistentData; }
  public boolean isRemoved() { return removed; }
  public boolean isAlive() { return !removed; }
  public void discard() {
    if (removed) return;
    removed = true;
    level.removeEntity(this);
    // Also logs the removal through Launcher.say, which Minecraft's discard does not do.
    Launcher.say("removed " + this);
  }
  public double getX() { return position.x; }
  public double getY() { return position.y; }
  public double getZ() { return position.z; }
  public Vec3 position() { return position; }
  public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
  public float getYRot() { return yRot; }
  public Vec3 getEyePosition() { return position.add(new Vec3(0, type.getHeight() * 0.85, 0)); }
  public Vec3 getLookAngle() {
    // Uses yaw only, so the vector stays level; Minecraft's look angle also tilts with pitch.
    double radians = Math.toRadians(yRot);
    return new Vec3(-Math.sin(radians), 0, Math.cos(radians));
  }
  public AABB getBoundingBox() {
    double half = type.getWidth() / 2.0;
    return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
  }
  public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
  public double distanceToSqr(Vec3 point) { return position.distanceToSqr(point); }
  public Vec3 getDeltaMovement() { return deltaMovement; }
  /**
   * Fixed answers: always on ground, never in water, visible and not spectating, whereas Minecraft
   * computes these from entity state.
   */
  public boolean onGround() { return true; }
  public boolean isInWater() { return false; }
  public boolean isInvisible() { return false; }
  public boolean isSpectator() { return false; }
  @Override public String toString() { return type + " #" + id + " at " + position; }
}
