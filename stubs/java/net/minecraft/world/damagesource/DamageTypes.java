// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;
import net.minecraft.resources.ResourceLocation;
/**
 * Plain ids here; Minecraft's constants are ResourceKey<DamageType> values.
 */
public class DamageTypes {
  public static final ResourceLocation GENERIC = ResourceLocation.withDefaultNamespace("generic");
  public static final ResourceLocation GENERIC_KILL = ResourceLocation.withDefaultNamespace("generic_kill");
  public static final ResourceLocation MOB_ATTACK = ResourceLocation.withDefaultNamespace("mob_attack");
}
