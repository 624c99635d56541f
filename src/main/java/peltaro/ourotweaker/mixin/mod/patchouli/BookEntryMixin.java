/*
 * After Patchouli works out an entry's lock status, this mixin can unlock entries whose
 * advancement string uses the "ourotweaker:discovered/" prefix. It turns the rest of that string
 * into an entity id and looks it up in the local client player's discovery capability.
 */
package peltaro.ourotweaker.mixin.mod.patchouli;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import peltaro.ourotweaker.integration.bestiary.DiscoveryCapability;

import vazkii.patchouli.client.book.BookEntry;

@Mixin(value = BookEntry.class, remap = false)
public abstract class BookEntryMixin {

    @Shadow
    String advancement;

    @Shadow
    transient boolean locked;

    @Inject(method = "updateLockStatus", at = @At("TAIL"))
    private void ouroTweaker$checkCustomDiscovery(CallbackInfo ci) {
        // If we have a custom prefix, check our capability
        if (this.advancement != null && this.advancement.startsWith("ourotweaker:discovered/")) {
            // Every "/" becomes ":", so "ourotweaker:discovered/minecraft/zombie" yields
            // "minecraft:zombie".
            String entityId = this.advancement.substring("ourotweaker:discovered/".length()).replace("/", ":");
            
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            if (player != null) {
                DiscoveryCapability.IDiscovery discovery = player.getCapability(DiscoveryCapability.CAPABILITY, null);
                if (discovery != null && discovery.hasDiscovered(new ResourceLocation(entityId))) {
                    // This only ever unlocks. If the entity is not discovered, or there is no
                    // player or capability, Patchouli's own result stands.
                    this.locked = false;
                }
            }
        }
    }
}
