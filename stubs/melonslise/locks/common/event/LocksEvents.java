// Stand-in for Locks' common events: a selection whose block is gone is dropped.
package melonslise.locks.common.event;

import melonslise.locks.common.capability.ISelection;
import melonslise.locks.common.init.LocksCapabilities;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class LocksEvents {
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        ISelection select = event.player.getCapability(LocksCapabilities.SELECTION, null);
        BlockPos pos = select.get();
        if (pos != null && event.player.field_70170_p.func_175623_d(pos)) {
            select.set(null);
        }
    }
}
