/*
 * Gates the Reskillable integration on that mod being loaded, so ReskillableImpl's
 * Reskillable-dependent code is reached only when the mod is present; without it every trait
 * counts as unlocked. The ids key ReskillableImpl's trait map.
 */
package peltaro.ourotweaker.integration.reskillable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.Loader;

public class ReskillableTraits {
	public static final String WALL_CLING = "wall_cling";
	public static final String WALL_JUMP = "wall_jump";
	public static final String DOUBLE_JUMP = "double_jump";

	public static void init() {
		if (Loader.isModLoaded("reskillable")) {
			ReskillableImpl.init();
		}
	}

	public static boolean isUnlocked(EntityPlayer player, String traitId) {
		if (!Loader.isModLoaded("reskillable")) {
			return true;
		}
		return ReskillableImpl.isUnlocked(player, traitId);
	}
}
