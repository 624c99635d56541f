/*
 * Replaces the Ice and Fire petrification check used for stealth. Null is never petrified, stone
 * statue entities always are, and a living entity is petrified only when its effect capability
 * says it is stoned.
 */
package peltaro.ourotweaker.mixin.mod.dynamicstealth;

import com.fantasticsource.dynamicstealth.compat.CompatIceAndFire;
import com.github.alexthe666.iceandfire.api.IEntityEffectCapability;
import com.github.alexthe666.iceandfire.api.InFCapabilities;
import com.github.alexthe666.iceandfire.entity.EntityStoneStatue;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = CompatIceAndFire.class, remap = false)
public class CompatIceAndFireMixin {
	@Overwrite
	public static boolean isPetrified(Entity entity) {
		if (entity == null) {
			return false;
		}

		if (entity instanceof EntityStoneStatue) {
			return true;
		}

		if (entity instanceof EntityLivingBase) {
			try {
				IEntityEffectCapability capability = InFCapabilities.getEntityEffectCapability((EntityLivingBase) entity);
				// A living entity with no capability falls through to false, as any other entity
				// does.
				if (capability != null) {
					return capability.isStoned();
				}
			} catch (Throwable t) {
				// Any failure while reading the capability counts as not petrified
			}
		}

		return false;
	}
}
