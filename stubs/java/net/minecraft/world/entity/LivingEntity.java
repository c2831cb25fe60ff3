// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public abstract class LivingEntity extends Entity {
  public int hurtTime;
  public boolean swinging;
  private int swingTime;
  private AttributeSupplier attributes;
  private Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  private float health;
  private ItemStack useItem = ItemStack.EMPTY;
  private int useItemRemaining;
  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
    this.attributes = AttributeSupplier.DEFAULTS.getOrDefault(type, Mob.createMobAttributes().build());
    this.health = getMaxHealth();
  }
  @Override public void tick() {
    super.tick();
    if (hurtTime > 0) hurtTime--;
    if (swinging && ++swingTime >= 6) swinging = false;
    // Just clears the item when time runs out; Minecraft calls the item's finishUsingItem at that
    // point.
    if (isUsingItem() && --useItemRemaining <= 0) useItem = ItemStack.EMPTY;
  }
  public double getAttributeValue(String attribute) { return attributes.getValue(attribute); }
  public float getHealth() { return health; }
  public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
  public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
  public void heal(float amount) { if (getHealth() > 0.0F) setHealth(getHealth() + amount); }
  public boolean isDeadOrDying() { return health <= 0.0F; }
  @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
  protected boolean isImmobile() { return isDeadOrDying(); }
  @Override public boolean hurt(DamageSource source, float amount) {
    if (level().isClientSide || isRemoved() || isDeadOrDying()) return false;
    hurtTime = 10;
    // Takes the full amount with no armor, invulnerability ticks or events, unlike Minecraft's
    // hurt.
    setHealth(getHealth() - amount);
    if (isDeadOrDying()) die(source);
    return true;
  }
  /**
   * Removes the entity at once; Minecraft runs death drops and a death animation before removal.
   */
  public void die(DamageSource source) { discard(); }
  public void kill() { hurt(damageSources().genericKill(), Float.MAX_VALUE); }
  public void swing(InteractionHand hand) {
    swinging = true;
    swingTime = 0;
  }
  public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
  public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
  public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
  public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
  public ItemStack getItemInHand(InteractionHand hand) {
    return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
  }
  public void setItemInHand(InteractionHand hand, ItemStack stack) {
    setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
  }
  public void startUsingItem(InteractionHand hand) {
    useItem = getItemInHand(hand);
    useItemRemaining = useItem.getUseDuration(this);
  }
  public boolean isUsingItem() { return !useItem.isEmpty(); }
  public ItemStack getUseItem() { return useItem; }
  public int getUseItemRemainingTicks() { return useItemRemaining; }
}
