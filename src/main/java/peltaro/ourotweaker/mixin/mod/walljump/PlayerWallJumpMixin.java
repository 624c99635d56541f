/*
 * Ties the Wall Jump mod's client wall abilities to Reskillable traits. Both hooks run at method
 * head and can cancel there, so the original code is skipped for a locked player.
 */
package peltaro.ourotweaker.mixin.mod.walljump;

import genandnic.walljump.client.PlayerWallJump;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import peltaro.ourotweaker.integration.reskillable.ReskillableTraits;

@Mixin(value = PlayerWallJump.class, remap = false)
public class PlayerWallJumpMixin {

    @Inject(method = "canWallJump", at = @At("HEAD"), cancellable = true)
    private static void onCanWallJump(EntityPlayer pl, CallbackInfoReturnable<Boolean> cir) {
        if (!ReskillableTraits.isUnlocked(pl, ReskillableTraits.WALL_CLING)) {
            cir.setReturnValue(false); // If the player doesn't unlock 'wall_cling', this
                                       // makes the player unable to wall jump even if they can
        }
    }

    @Inject(method = "wallJump", at = @At("HEAD"), cancellable = true)
    private static void onWallJump(EntityPlayerSP pl, float up, CallbackInfo ci) {
        // This check is separate from WALL_CLING, so a player who has cling but not jump can still
        // cling while the jump call itself is cancelled.
        if (!ReskillableTraits.isUnlocked(pl, ReskillableTraits.WALL_JUMP)) {
            ci.cancel();
        }
    }
}
