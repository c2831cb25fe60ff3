// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public abstract class TamableAnimal extends Mob {
  private UUID ownerUUID;
  private boolean orderedToSit;
  protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
  /**
   * Only stores the owner UUID; Minecraft's tame also marks the animal as tamed and fires the
   * tame-animal trigger for server players.
   */
  public void tame(Player player) { ownerUUID = player.getUUID(); }
  public void setOwnerUUID(UUID ownerUUID) { this.ownerUUID = ownerUUID; }
  public LivingEntity getOwner() { return ownerUUID == null ? null : level().getPlayerByUUID(ownerUUID); }
  public boolean isOwnedBy(LivingEntity entity) { return entity == getOwner(); }
  public boolean isOrderedToSit() { return orderedToSit; }
  public void setOrderedToSit(boolean orderedToSit) { this.orderedToSit = orderedToSit; }
  @Override public void addAdditionalSaveData(CompoundTag tag) {
    super.addAdditionalSaveData(tag);
    if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
    tag.putBoolean("Sitting", orderedToSit);
  }
  @Override public void readAdditionalSaveData(CompoundTag tag) {
    super.readAdditionalSaveData(tag);
    ownerUUID = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null;
    orderedToSit = tag.getBoolean("Sitting");
  }
}
