/*
 * Server side of IProxy. It reads the sending player from the context's server handler and gets
 * the scheduling listener from that player.
 */
package peltaro.ourotweaker.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CommonProxy implements IProxy {
    @Override
    public IThreadListener getThreadListener(MessageContext ctx) {
        return ctx.getServerHandler().field_147369_b.func_71121_q();
    }

    @Override
    public EntityPlayer getPlayer(MessageContext ctx) {
        return ctx.getServerHandler().field_147369_b;
    }
}
