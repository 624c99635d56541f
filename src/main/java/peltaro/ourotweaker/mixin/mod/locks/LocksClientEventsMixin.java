/*
 * Guards the Locks client world-render handler against a missing selection. Each ISelection.get()
 * call in onRenderWorld goes through this redirect, which returns null for a null selection
 * instead of throwing, so the handler sees a null position.
 */
package peltaro.ourotweaker.mixin.mod.locks;

import melonslise.locks.client.event.LocksClientEvents;
import melonslise.locks.common.capability.ISelection;

import net.minecraft.util.math.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = LocksClientEvents.class, remap = false)
public class LocksClientEventsMixin {

    /**
     * @reason avoid NPE
     */
    @Redirect(method = "onRenderWorld", at = @At(value = "INVOKE", target = "Lmelonslise/locks/common/capability/ISelection;get()Lnet/minecraft/util/math/BlockPos;"))
    private static BlockPos ourotweaker$onRenderWorld$get(ISelection instance) {
        return instance == null ? null : instance.get();
    }

}
