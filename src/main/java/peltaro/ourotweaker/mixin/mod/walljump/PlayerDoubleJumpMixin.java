package peltaro.ourotweaker.mixin.mod.walljump;

import genandnic.walljump.client.PlayerDoubleJump;

import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import peltaro.ourotweaker.integration.reskillable.ReskillableTraits;

@Mixin(value = PlayerDoubleJump.class, remap = false)
public class PlayerDoubleJumpMixin {

    /**
     * Intercepts the allowed jumps at the start of the method.
     * If the player hasn't unlocked the skill, they can jump 0 times.
     */
    @Inject(method = "getMultiJumps", at = @At("HEAD"), cancellable = true)
    private static void onGetMultiJumps(EntityPlayer pl, CallbackInfoReturnable<Integer> cir) {
        // Setting the return value at HEAD skips the original method. When the trait is unlocked,
        // the original count is returned unchanged.
        if (!ReskillableTraits.isUnlocked(pl, ReskillableTraits.DOUBLE_JUMP)) {
            cir.setReturnValue(0);
        }
    }
}
