// Stand-in for Minecraft's client player controller: the block being broken and how far.
package net.minecraft.client.multiplayer;

import net.minecraft.util.math.BlockPos;

public class PlayerControllerMP {
    public boolean field_78778_j;
    public float field_78770_f;
    public BlockPos field_178895_c;
}
