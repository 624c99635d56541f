// Stand-in for Ice and Fire's stone statue entity.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityStoneStatue extends EntityLivingBase {
    public EntityStoneStatue(World world) {
        super(world);
    }
}
