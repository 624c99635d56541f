/*
 * Tracks which custom bestiary mobs each player has killed. A discovery capability is attached to
 * every player entity. When a living entity dies and the killer behind the damage is a server
 * player, the victim's registry id is matched against the entity strings BestiaryModule loaded. A
 * first kill records the id and sends that player their whole discovered set.
 */
package peltaro.ourotweaker.integration.bestiary;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import peltaro.ourotweaker.Reference;
import peltaro.ourotweaker.network.Networking;

@Mod.EventBusSubscriber(modid = Reference.MOD_ID)
public class BestiaryEventHandler
{
    /**
     * Forge saves the capability's data under this key, so changing it would leave existing saved
     * discoveries unread.
     */
    private static final ResourceLocation DISCOVERY_CAP = new ResourceLocation("ourotweaker", "discovery");

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event)
    {
        if (event.getObject() instanceof EntityPlayer)
        {
            // A new Provider per player, so each player gets a separate set.
            event.addCapability(DISCOVERY_CAP, new DiscoveryCapability.Provider());
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event)
    {
        // Only deaths whose true source is a server-side player count, so client copies and
        // non-player deaths never record anything.
        if (event.getSource().func_76346_g() instanceof EntityPlayerMP)
        {
            EntityPlayerMP player = (EntityPlayerMP) event.getSource().func_76346_g();
            // Null for entities with no registry id, in which case nothing is recorded.
            ResourceLocation entityId = EntityList.func_191301_a(event.getEntity());

            if (entityId != null)
            {
                // Check if it's in our custom bestiary list
                boolean isCustomBestiary = BestiaryModule.getCustomEntries().stream()
                        .anyMatch(entry -> entry.entity.equals(entityId.toString()));

                // The match is exact string equality: an entry written as minecraft:zombie matches
                // a zombie, but Minecraft:Zombie does not, since the id's string is lower case.
                if (isCustomBestiary)
                {
                    DiscoveryCapability.IDiscovery discovery = player.getCapability(DiscoveryCapability.CAPABILITY, null);
                    // Repeat kills of an already discovered mob stop here, so a sync is sent only
                    // on the first kill.
                    if (discovery != null && !discovery.hasDiscovered(entityId))
                    {
                        discovery.discover(entityId);
                        // Sync to client
                        Networking.INSTANCE.sendTo(new Networking.DiscoverySyncMessage(discovery.getDiscovered()), player);
                    }
                }
            }
        }
    }
}
