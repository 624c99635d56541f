// Stand-in for Reskillable's Skill.
package codersafterdark.reskillable.api.skill;

import net.minecraft.util.ResourceLocation;

/**
 * Only a registry name is kept, unlike Reskillable's fuller Skill.
 */
public class Skill {
    private final ResourceLocation name;

    public Skill(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }
}
