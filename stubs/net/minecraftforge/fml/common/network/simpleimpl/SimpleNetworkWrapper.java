// Stand-in for FML's SimpleNetworkWrapper: encodes messages by discriminator; in the integrated
// game it decodes them for the client's handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Unlike FML, this stub sends nothing over a network: each message is encoded, then decoded only
 * when the common handler's side is client.
 */
public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> clientHandlers = new HashMap<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        discriminators.put(type, discriminator);
        types.put(discriminator, type);
        if (side == Side.CLIENT) {
            try {
                clientHandlers.put(discriminator, (IMessageHandler<IMessage, ?>) handler.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Sends a message from the server to the player's client. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName() + " in channel " + name);
        }
        ByteBuf packet = Unpooled.buffer();
        packet.writeByte(discriminator);
        message.toBytes(packet);
        if (FMLCommonHandler.instance().getSide().isClient()) {
            try {
                int received = packet.readByte();
                IMessage decoded = types.get(received).newInstance();
                decoded.fromBytes(packet);
                // The handler runs at once with a null server handler, and its reply is dropped.
                clientHandlers.get(received).onMessage(decoded, new MessageContext(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
