// Stand-in for Reskillable's Trait (its place, cost and requirements aren't kept).
package codersafterdark.reskillable.api.unlockable;

import codersafterdark.reskillable.api.ReskillableRegistries;
import codersafterdark.reskillable.api.skill.Skill;

import net.minecraft.util.ResourceLocation;

public class Trait {
    private final ResourceLocation name;
    private final ResourceLocation skillName;

    public Trait(ResourceLocation name, int x, int y, ResourceLocation skillName, int cost, String... requirements) {
        this.name = name;
        this.skillName = skillName;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public Skill getParentSkill() {
        return ReskillableRegistries.SKILLS.getValue(skillName);
    }
}
