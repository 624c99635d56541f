// Stand-in for Minecraft's server player.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world) {
        super(world);
    }

    /** The server world the player is in. */
    public World func_71121_q() {
        return field_70170_p;
    }
}
