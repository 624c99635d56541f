/*
 * Lets message handlers get, for either side, the thread to schedule work on and the player the
 * message concerns.
 */
package peltaro.ourotweaker.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public interface IProxy {
    IThreadListener getThreadListener(MessageContext ctx);
    EntityPlayer getPlayer(MessageContext ctx);
}
