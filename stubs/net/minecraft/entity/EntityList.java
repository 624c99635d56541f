// Stand-in for Minecraft's EntityList: the registry of entity classes by id.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class EntityList {
    public static final Map<Class<? extends Entity>, ResourceLocation> REGISTRY = new HashMap<>();

    /** The registry id of the entity's class, or null. */
    public static ResourceLocation func_191301_a(Entity entity) {
        return REGISTRY.get(entity.getClass());
    }
}
