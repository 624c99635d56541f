// Stand-in for Reskillable's player data: per player and skill, the unlockables unlocked.
package codersafterdark.reskillable.api.data;

import codersafterdark.reskillable.api.skill.Skill;
import codersafterdark.reskillable.api.unlockable.Trait;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerDataHandler {
    private static final Map<EntityPlayer, PlayerData> DATA = new WeakHashMap<>();

    public static PlayerData get(EntityPlayer player) {
        return DATA.computeIfAbsent(player, key -> new PlayerData());
    }

    public static class PlayerData {
        private final Map<Skill, PlayerSkillInfo> skills = new HashMap<>();

        public PlayerSkillInfo getSkillInfo(Skill skill) {
            return skills.computeIfAbsent(skill, key -> new PlayerSkillInfo());
        }
    }

    public static class PlayerSkillInfo {
        private final Set<Trait> unlocked = new HashSet<>();

        public boolean isUnlocked(Trait unlockable) {
            return unlocked.contains(unlockable);
        }

        /** Unlocks a trait, as Reskillable's skill page does once its cost and requirements are met. */
        public void unlock(Trait unlockable) {
            unlocked.add(unlockable);
        }
    }
}
