// Stand-in for Reskillable's registries of skills and unlockables.
package codersafterdark.reskillable.api;

import codersafterdark.reskillable.api.skill.Skill;
import codersafterdark.reskillable.api.unlockable.Trait;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

public class ReskillableRegistries {
    public static final Registry<Skill> SKILLS = new Registry<>(Skill::getRegistryName);
    public static final Registry<Trait> UNLOCKABLES = new Registry<>(Trait::getRegistryName);

    static {
        // Only agility exists in this stub; Reskillable itself also registers its other built-in
        // skills, such as mining.
        SKILLS.register(new Skill(new ResourceLocation("reskillable", "agility")));
    }

    public static class Registry<V> {
        private final Function<V, ResourceLocation> key;
        public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        Registry(Function<V, ResourceLocation> key) {
            this.key = key;
        }

        public void register(V value) {
            entries.put(key.apply(value), value);
        }

        public V getValue(ResourceLocation id) {
            return entries.get(id);
        }
    }
}
