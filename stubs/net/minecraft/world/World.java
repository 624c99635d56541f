// Stand-in for Minecraft's worlds, client and server: tasks handed to it run at once.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;

public class World implements IThreadListener {
    private static final IBlockState AIR = new Block(false).func_176223_P();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();

    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
        return true;
    }

    /** Whether nothing is placed at pos. */
    public boolean func_175623_d(BlockPos pos) {
        return !blocks.containsKey(pos);
    }

    @Override
    public void func_152344_a(Runnable task) {
        task.run();
    }
}
