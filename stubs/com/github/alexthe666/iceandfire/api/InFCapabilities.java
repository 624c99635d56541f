// Stand-in for Ice and Fire's capability access (2.0): an entity's effect capability.
package com.github.alexthe666.iceandfire.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class InFCapabilities {
    @CapabilityInject(IEntityEffectCapability.class)
    public static Capability<IEntityEffectCapability> ENTITY_EFFECT_CAPABILITY = null;

    public static IEntityEffectCapability getEntityEffectCapability(EntityLivingBase entity) {
        return entity.getCapability(ENTITY_EFFECT_CAPABILITY, null);
    }
}
