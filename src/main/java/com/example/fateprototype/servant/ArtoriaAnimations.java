/*
 * Drives the Saber servant's GeckoLib animations through a movement controller and an action
 * controller, both added per entity. Movement loops a pose chosen from airborne, run, walk, combat
 * or idle. The action controller plays downed, Excalibur casting, hurt or a melee variant in that
 * priority and otherwise stops. Both controllers stop for non-Saber servants and in spirit form,
 * and movement also stops while downed so the downed pose plays alone.
 */
package com.example.fateprototype.servant;

import com.example.fateprototype.entity.ServantEntity;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public final class ArtoriaAnimations {
    private ArtoriaAnimations() {}

    public static void register(ServantEntity servant, AnimatableManager.ControllerRegistrar controllers) {
        // The movement controller uses a 4-tick transition, while the action controller below uses
        // 0 so actions snap in immediately.
        controllers.add(new AnimationController<>(servant, "movement", 4, state -> {
            if (servant.getServantClass() != ServantClass.SABER || servant.isSpiritForm() || servant.isDowned()) {
                return PlayState.STOP;
            }
            if (!servant.onGround() && !servant.isInWater()) {
                return state.setAndContinue(AIRBORNE);
            }
            if (state.isMoving()) {
                // A threshold of 0.0225 equals 0.15 blocks per tick squared. A horizontal speed of
                // 0.1 gives 0.01 and plays WALK.
                return state.setAndContinue(servant.getDeltaMovement().horizontalDistanceSqr() > 0.0225 ? RUN : WALK);
            }
            return state.setAndContinue(servant.isArtoriaCombatPose() ? COMBAT : IDLE);
        }));
        controllers.add(new AnimationController<>(servant, "action", 0, state -> {
            if (servant.getServantClass() != ServantClass.SABER || servant.isSpiritForm()) {
                return PlayState.STOP;
            }
            if (servant.isDowned()) {
                return state.setAndContinue(DOWNED);
            }
            if (servant.isArtoriaCastingAnimation()) {
                return state.setAndContinue(EXCALIBUR);
            }
            if (servant.hurtTime > 0) {
                return state.setAndContinue(HURT);
            }
            if (servant.isArtoriaAttackAnimation()) {
                // getArtoriaAttackVariant() must return 0..2, matching the three entries in
                // ATTACKS.
                return state.setAndContinue(ATTACKS[servant.getArtoriaAttackVariant()]);
            }
            return PlayState.STOP;
        }));
    }

    /**
     * Declared after register but initialized at class load, before any controller callback can
     * run.
     */
    private static final RawAnimation IDLE = loop("idle");
    private static final RawAnimation WALK = loop("walk");
    private static final RawAnimation RUN = loop("run");
    private static final RawAnimation COMBAT = loop("combat");
    private static final RawAnimation AIRBORNE = loop("airborne");
    private static final RawAnimation DOWNED = loop("downed");
    private static final RawAnimation EXCALIBUR = play("excalibur");
    private static final RawAnimation HURT = play("hurt");
    private static final RawAnimation[] ATTACKS = {play("slash_right"), play("slash_left"), play("heavy")};

    private static RawAnimation loop(String name) {
        return RawAnimation.begin().thenLoop("animation.artoria." + name);
    }

    private static RawAnimation play(String name) {
        return RawAnimation.begin().thenPlay("animation.artoria." + name);
    }
}
