// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.LivingEntity;
public class DamageSources {
  public DamageSource generic() { return new DamageSource(DamageTypes.GENERIC, null); }
  public DamageSource genericKill() { return new DamageSource(DamageTypes.GENERIC_KILL, null); }
  public DamageSource mobAttack(LivingEntity attacker) { return new DamageSource(DamageTypes.MOB_ATTACK, attacker); }
}
