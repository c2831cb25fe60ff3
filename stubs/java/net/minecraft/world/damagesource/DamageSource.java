// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
public record DamageSource(ResourceLocation type, Entity getEntity) {
  public boolean is(ResourceLocation damageType) { return type.equals(damageType); }
}
