/*
 * Drives the Archer servant's GeckoLib animations through two controllers added per entity. The
 * movement controller blends looping poses for air, running, walking and combat or idle stances.
 * The action controller picks one clip by priority. Both controllers stop whenever the servant is
 * not an Archer or is in spirit form, so the same entity can carry other classes' controllers
 * without conflict.
 */
package com.example.fateprototype.servant;

import com.example.fateprototype.entity.ServantEntity;
import com.example.fateprototype.registry.ModItems;

import net.minecraft.world.item.BowItem;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public final class ArcherAnimations {
    /**
     * Animation names are prefixed with "animation.archer.", which must match the keys in the
     * Archer animation file.
     */
    private static RawAnimation loop(String n) { return RawAnimation.begin().thenLoop("animation.archer." + n); }
    private static RawAnimation play(String n) { return RawAnimation.begin().thenPlay("animation.archer." + n); }
    private static final RawAnimation IDLE = loop("idle");
    private static final RawAnimation COMBAT = loop("combat");
    private static final RawAnimation WALK = loop("walk");
    private static final RawAnimation RUN = loop("run");
    private static final RawAnimation AIR = loop("airborne");
    private static final RawAnimation DOWN = loop("downed");
    private static final RawAnimation AIM = loop("bow_aim");
    private static final RawAnimation SHOT = play("bow_release");
    private static final RawAnimation HURT = play("hurt");
    private static final RawAnimation UBW = play("ubw");
    private static final RawAnimation PROJECTION = play("projection");
    /**
     * Indexed by getArcherAttackVariant(), which must stay within 0..3 or the lookup throws.
     */
    private static final RawAnimation[] ATTACK = {play("slash_right"), play("slash_left"), play("cross"), play("thrust")};
    private ArcherAnimations() {}
    public static void register(ServantEntity e, AnimatableManager.ControllerRegistrar c) {
        // Per-entity state: whether blades were held last frame, and until which tick the projection plays
        final boolean[] hadBlades = {false}; final int[] projectionUntil = {-1};
        // The movement controller blends over 4 ticks. A squared horizontal speed above 0.0225,
        // which is 0.15 blocks per tick, selects RUN over WALK. For example, a speed of 0.2 gives
        // 0.04 and plays RUN.
        c.add(new AnimationController<>(e,"archer_movement",4,s->{ if(e.getServantClass()!=ServantClass.ARCHER||e.isSpiritForm()||e.isDowned()) return PlayState.STOP; if(!e.onGround()&&!e.isInWater()) return s.setAndContinue(AIR); if(s.isMoving()) return s.setAndContinue(e.getDeltaMovement().horizontalDistanceSqr()>0.0225?RUN:WALK); return s.setAndContinue(e.isArtoriaCombatPose()?COMBAT:IDLE);}));
        // Projection starts on the tick the main hand switches to Kanshou or Bakuya, but only
        // after tick 5 so equipping at spawn does not trigger it, and it lasts 13 ticks. Blade
        // tracking runs before the early returns so the state stays current while downed.
        // Priority: downed, then UBW casting, then hurt, then bow release or aim, then melee
        // attack, then projection.
        c.add(new AnimationController<>(e,"archer_action",0,s->{ if(e.getServantClass()!=ServantClass.ARCHER||e.isSpiritForm()) return PlayState.STOP; boolean blades=e.getMainHandItem().is(ModItems.KANSHOU.get())||e.getMainHandItem().is(ModItems.BAKUYA.get()); if(blades&&!hadBlades[0]&&e.tickCount>5) projectionUntil[0]=e.tickCount+13; hadBlades[0]=blades; if(e.isDowned()) return s.setAndContinue(DOWN); if(e.isArtoriaCastingAnimation()) return s.setAndContinue(UBW); if(e.hurtTime>0) return s.setAndContinue(HURT); if(e.getMainHandItem().getItem() instanceof BowItem){ if(e.swinging) return s.setAndContinue(SHOT); if(e.isArtoriaCombatPose()) return s.setAndContinue(AIM);} if(e.isArtoriaAttackAnimation()) return s.setAndContinue(ATTACK[e.getArcherAttackVariant()]); if(e.tickCount<projectionUntil[0]) return s.setAndContinue(PROJECTION); return PlayState.STOP;}));
    }
}
