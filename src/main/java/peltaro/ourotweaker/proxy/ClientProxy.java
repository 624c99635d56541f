/*
 * Client side of IProxy. It ignores the message context and uses the Minecraft client singleton
 * both as the scheduler and as the source of the local player.
 */
package peltaro.ourotweaker.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ClientProxy implements IProxy {
    @Override
    public IThreadListener getThreadListener(MessageContext ctx) {
        return Minecraft.func_71410_x();
    }

    @Override
    public EntityPlayer getPlayer(MessageContext ctx) {
        // This can be null when no world is loaded, which Networking's handler checks for.
        return Minecraft.func_71410_x().field_71439_g;
    }
}
