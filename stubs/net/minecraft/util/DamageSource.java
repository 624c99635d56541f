// Stand-in for Minecraft's DamageSource: the entity behind the damage, if any.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    private final Entity trueSource;

    public DamageSource(Entity trueSource) {
        this.trueSource = trueSource;
    }

    /** The entity ultimately behind the damage, or null. */
    public Entity func_76346_g() {
        return trueSource;
    }
}
