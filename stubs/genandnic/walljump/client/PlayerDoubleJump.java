// Stand-in for Wall Jump's double jump: the jumps a player has in the air.
package genandnic.walljump.client;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerDoubleJump {
    /** Wall Jump's "allow double jump" option. */
    public static boolean allowDoubleJump = true;

    public static int getMultiJumps(EntityPlayer pl) {
        return allowDoubleJump && !pl.field_70122_E ? 1 : 0;
    }
}
