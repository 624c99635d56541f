// Stand-in for FML's MessageContext.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;

/**
 * Unlike FML's class, this keeps no side and no client handler.
 */
public class MessageContext {
    private final NetHandlerPlayServer netHandler;

    public MessageContext(NetHandlerPlayServer netHandler) {
        this.netHandler = netHandler;
    }

    public NetHandlerPlayServer getServerHandler() {
        return netHandler;
    }
}
