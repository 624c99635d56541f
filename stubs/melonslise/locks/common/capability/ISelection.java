// Stand-in for Locks' selection capability: the first corner of the area a player is locking.
package melonslise.locks.common.capability;

import net.minecraft.util.math.BlockPos;

public interface ISelection {
    BlockPos get();

    void set(BlockPos pos);
}
