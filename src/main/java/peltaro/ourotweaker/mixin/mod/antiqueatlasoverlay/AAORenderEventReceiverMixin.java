/*
 * Extends the atlas overlay's lookup. After getPlayerAtlas returns, if it found no atlas and the
 * inventory overlay option is on, the player's main inventory is searched and the integer read
 * from the first atlas stack becomes the result.
 */
package peltaro.ourotweaker.mixin.mod.antiqueatlasoverlay;

import hunternif.mc.atlas.RegistrarAntiqueAtlas;

import kenkron.antiqueatlasoverlay.AAORenderEventReceiver;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import peltaro.ourotweaker.config.OUROTweakerConfig;

@Mixin(value = AAORenderEventReceiver.class, remap = false)
public class AAORenderEventReceiverMixin {

	@Inject(method = "getPlayerAtlas", at = @At("RETURN"), cancellable = true)
	private static void ourotweaker$searchFullInventory(EntityPlayer player, CallbackInfoReturnable<Integer> cir) {
		if (cir.getReturnValue() == null && OUROTweakerConfig.ANTIQUE_ATLAS.enableInventoryOverlay) {
			// Slots 9 to 35 are the main inventory above the hotbar; armor and offhand slots are
			// not searched.
			for (int i = 9; i < 36; i++) {
				ItemStack stack = player.field_71071_by.func_70301_a(i);
				if (!stack.func_190926_b() && stack.func_77973_b() == RegistrarAntiqueAtlas.ATLAS) {
					cir.setReturnValue(stack.func_77952_i());
					return;
				}
			}
		}
	}
}
