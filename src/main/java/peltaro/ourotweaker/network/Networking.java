/*
 * Sets up the "ourotweaker" network channel and its one message, which sends a player's full set
 * of discovered entity ids to the client. On the wire the message is a 4-byte count followed by
 * each id as a UTF-8 string. The client handler passes the work to the game thread through the
 * proxy. It then replaces the local player's discovery set with the received one. init must run
 * before any message is sent, because discriminator 0 is bound there.
 */
package peltaro.ourotweaker.network;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import peltaro.ourotweaker.OUROTweakerMod;
import peltaro.ourotweaker.integration.bestiary.DiscoveryCapability;

public class Networking {
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("ourotweaker");

    public static void init() {
        // Registered on both sides, so a dedicated server can encode the message; it is handled on
        // Side.CLIENT.
        INSTANCE.registerMessage(DiscoverySyncMessage.Handler.class, DiscoverySyncMessage.class, 0, Side.CLIENT);
    }

    public static class DiscoverySyncMessage implements IMessage {
        /**
         * Stays null from the no-arg constructor until fromBytes fills it. toBytes needs it to be
         * non-null.
         */
        private Set<ResourceLocation> discovered;

        /**
         * SimpleNetworkWrapper builds incoming messages with this no-arg constructor, then calls
         * fromBytes.
         */
        public DiscoverySyncMessage() {}

        public DiscoverySyncMessage(Set<ResourceLocation> discovered) {
            this.discovered = discovered;
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            // The count is read first and sets how many strings follow: a count of 2 means exactly
            // two ids are read.
            int size = buf.readInt();
            // A fresh set each time means the received data replaces the old set in full, and any
            // repeated id collapses to one.
            discovered = new HashSet<>();
            for (int i = 0; i < size; i++) {
                discovered.add(new ResourceLocation(ByteBufUtils.readUTF8String(buf)));
            }
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeInt(discovered.size());
            for (ResourceLocation res : discovered) {
                ByteBufUtils.writeUTF8String(buf, res.toString());
            }
        }

        public static class Handler implements IMessageHandler<DiscoverySyncMessage, IMessage> {
            @Override
            public IMessage onMessage(DiscoverySyncMessage message, MessageContext ctx) {
                // onMessage runs on the network thread, so the capability update is scheduled onto
                // the game thread rather than done here.
                OUROTweakerMod.proxy.getThreadListener(ctx).func_152344_a(() -> {
                    EntityPlayer player = OUROTweakerMod.proxy.getPlayer(ctx);
                    if (player != null) {
                        DiscoveryCapability.IDiscovery discovery = player.getCapability(DiscoveryCapability.CAPABILITY, null);
                        if (discovery != null) {
                            discovery.setDiscovered(message.discovered);
                        }
                    }
                });
                // Returning null sends no reply.
                return null;
            }
        }
    }
}
