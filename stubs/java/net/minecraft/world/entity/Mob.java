// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public abstract class Mob extends LivingEntity {
  public final GoalSelector goalSelector = new GoalSelector();
  public final GoalSelector targetSelector = new GoalSelector();
  private LivingEntity target;
  protected Mob(EntityType<? extends Mob> type, Level level) {
    super(type, level);
    registerGoals();
  }
  public static AttributeSupplier.Builder createMobAttributes() {
    return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.7)
        .add(Attributes.ATTACK_DAMAGE, 2.0).add(Attributes.FOLLOW_RANGE, 16.0);
  }
  protected void registerGoals() { }
  public LivingEntity getTarget() { return target; }
  public void setTarget(LivingEntity target) { this.target = target; }
  public boolean doHurtTarget(Entity target) {
    // Deals the raw attack damage only; Minecraft's doHurtTarget also adds knockback, enchantment
    // bonuses and fire.
    return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
  }
  @Override public final InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
  protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
