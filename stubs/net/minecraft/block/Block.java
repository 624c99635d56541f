// Stand-in for Minecraft's Block: a block that needs a tool is harvested only with an item in hand.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
    private final boolean needsTool;

    public Block(boolean needsTool) {
        this.needsTool = needsTool;
    }

    public IBlockState func_176223_P() {
        return () -> this;
    }

    public boolean canHarvestBlock(World world, BlockPos pos, EntityPlayer player) {
        return !needsTool || !player.field_71071_by.func_70448_g().func_190926_b();
    }
}
