/*
 * Draws the command seal overlay on the player's arm whenever PlayerRenderer renders a hand,
 * injecting at the end of renderHand so the vanilla arm and sleeve are already drawn. It passes
 * the same pose stack, buffers and player on to CommandSealRenderer.
 */
package com.example.fateprototype.mixin.client;

import com.example.fateprototype.client.CommandSealRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerRenderer.class)
public abstract class PlayerHandSealMixin {
    @Inject(method = "renderHand", at = @At("TAIL"))
    private void fateprototype$seal(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player, ModelPart arm, ModelPart sleeve, CallbackInfo ci) {
        // renderHand is called for either arm, so the identity comparison with the model's
        // rightArm restricts the seal to the right arm. The cast through Object is needed because
        // the mixin class is not a PlayerRenderer at compile time.
        if (arm == ((PlayerRenderer)(Object)this).getModel().rightArm) {
            CommandSealRenderer.drawArm(pose, buffers, player, arm, true);
        }
    }
}
