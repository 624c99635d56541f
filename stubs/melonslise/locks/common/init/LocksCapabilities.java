// Stand-in for Locks' capabilities.
package melonslise.locks.common.init;

import melonslise.locks.common.capability.ISelection;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

public class LocksCapabilities {
    @CapabilityInject(ISelection.class)
    public static Capability<ISelection> SELECTION = null;
}
