// Stand-in for Wall Jump's double jump: the jumps a player has in the air.
package genandnic.walljump.client;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerDoubleJump {
    /** One extra jump while in the air, none on the ground. */
    public static int getMultiJumps(EntityPlayer pl) {
        return pl.field_70122_E ? 0 : 1;
    }
}
