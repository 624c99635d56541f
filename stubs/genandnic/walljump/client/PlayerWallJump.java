// Stand-in for Wall Jump's wall jump: a player in the air against a wall clings to it and jumps off it.
package genandnic.walljump.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerWallJump {
    public static boolean canWallJump(EntityPlayer pl) {
        return pl.field_70123_F && !pl.field_70122_E;
    }

    public static void wallJump(EntityPlayerSP pl, float up) {
        pl.field_70181_x = up;
    }
}
