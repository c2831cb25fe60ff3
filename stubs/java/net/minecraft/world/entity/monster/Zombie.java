// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
public class Zombie extends Mob {
  public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
  public static AttributeSupplier.Builder createAttributes() {
    // Minecraft also adds armor and a reinforcement chance, left out here.
    return createMobAttributes().add(Attributes.FOLLOW_RANGE, 35.0).add(Attributes.MOVEMENT_SPEED, 0.23)
        .add(Attributes.ATTACK_DAMAGE, 3.0);
  }
}
