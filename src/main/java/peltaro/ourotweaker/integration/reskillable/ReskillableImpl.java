/*
 * Registers the movement traits enabled in config as Reskillable unlockables tied to the agility
 * skill, and checks whether a player has unlocked one. init fills TRAITS with only the enabled
 * traits, then registers each of them. isUnlocked looks a trait up by its string id and asks the
 * player's agility skill data. Traits absent from the map, because the integration or the trait is
 * off or init hasn't run, are reported as unlocked.
 */
package peltaro.ourotweaker.integration.reskillable;

import codersafterdark.reskillable.api.ReskillableRegistries;
import codersafterdark.reskillable.api.data.PlayerDataHandler;
import codersafterdark.reskillable.api.unlockable.Trait;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import peltaro.ourotweaker.config.OUROTweakerConfig;

public class ReskillableImpl {
	public static final ResourceLocation AGILITY_SKILL = new ResourceLocation("reskillable", "agility");
	/**
	 * Keyed by the ReskillableTraits id strings; isUnlocked passes its traitId straight into this
	 * lookup.
	 */
	private static final Map<String, Trait> TRAITS = new HashMap<>();

	public static void init() {
		if (!OUROTweakerConfig.MOVEMENT.enableReskillableIntegration) {
			return;
		}

		if (OUROTweakerConfig.MOVEMENT.enableWallClingTrait) {
			TRAITS.put(ReskillableTraits.WALL_CLING, new TraitWallCling());
		}
		if (OUROTweakerConfig.MOVEMENT.enableWallJumpTrait) {
			TRAITS.put(ReskillableTraits.WALL_JUMP, new TraitWallJump());
		}
		if (OUROTweakerConfig.MOVEMENT.enableDoubleJumpTrait) {
			TRAITS.put(ReskillableTraits.DOUBLE_JUMP, new TraitDoubleJump());
		}

		for (Trait trait : TRAITS.values()) {
			ReskillableRegistries.UNLOCKABLES.register(trait);
		}
	}

	public static boolean isUnlocked(EntityPlayer player, String traitId) {
		Trait trait = TRAITS.get(traitId);
		// A missing trait leaves the movement ungated rather than locking it.
		if (trait == null) {
			return true;
		}

		return PlayerDataHandler.get(player).getSkillInfo(ReskillableRegistries.SKILLS.getValue(AGILITY_SKILL)).isUnlocked(trait);
	}

	private static class TraitWallCling extends Trait {
		public TraitWallCling() {
			super(new ResourceLocation("ourotweaker", "wall_cling"), 2, 1, AGILITY_SKILL, 2, new String[0]);
		}
	}

	private static class TraitWallJump extends Trait {
		public TraitWallJump() {
			super(new ResourceLocation("ourotweaker", "wall_jump"), 2, 3, AGILITY_SKILL, 4, new String[]{"reskillable:agility|2"});
		}
	}

	private static class TraitDoubleJump extends Trait {
		public TraitDoubleJump() {
			super(new ResourceLocation("ourotweaker", "double_jump"), 0, 2, AGILITY_SKILL, 4, new String[0]);
		}
	}
}
