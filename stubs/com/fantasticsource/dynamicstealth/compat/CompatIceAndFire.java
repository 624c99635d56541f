// Stand-in for Dynamic Stealth's Ice and Fire compatibility, written for Ice and Fire before 2.0,
// whose class it reads no longer exists.
package com.fantasticsource.dynamicstealth.compat;

import net.minecraft.entity.Entity;

public class CompatIceAndFire {
    public static boolean isPetrified(Entity entity) {
        try {
            Class<?> properties = Class.forName("com.github.alexthe666.iceandfire.entity.StoneEntityProperties");
            return (Boolean) properties.getMethod("isStone", Entity.class).invoke(null, entity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Ice and Fire's stone properties are missing", e);
        }
    }
}
