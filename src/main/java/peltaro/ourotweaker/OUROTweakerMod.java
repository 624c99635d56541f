/*
 * Sets the mod up with Forge. Pre-initialization logs the proxy Forge picked, registers the player
 * discovery capability and sets up networking. Initialization then runs the Reskillable trait
 * setup and the bestiary module, which reads its JSON entries. The capability is registered in
 * pre-init, ahead of any player it could be attached to.
 */
package peltaro.ourotweaker;

import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import peltaro.ourotweaker.integration.bestiary.BestiaryModule;
import peltaro.ourotweaker.integration.bestiary.DiscoveryCapability;
import peltaro.ourotweaker.integration.reskillable.ReskillableTraits;
import peltaro.ourotweaker.network.Networking;
import peltaro.ourotweaker.proxy.IProxy;

@Mod(modid = Reference.MOD_ID, name = Reference.MOD_NAME, version = Reference.VERSION)
public class OUROTweakerMod
{
    public static final Logger LOGGER = LogManager.getLogger(Reference.MOD_NAME);

    /**
     * Forge fills this with an instance of the named client or server class for the running side;
     * the class names are plain strings, so renaming either class means changing them here too.
     */
    @SidedProxy(modId = Reference.MOD_ID, clientSide = "peltaro.ourotweaker.proxy.ClientProxy", serverSide = "peltaro.ourotweaker.proxy.CommonProxy")
    public static IProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        LOGGER.info("Hello From {}!", Reference.MOD_NAME);
        LOGGER.info("Proxy is {}", proxy);
        
        // Registering fills DiscoveryCapability.CAPABILITY, with Storage used for NBT and
        // Implementation::new as the default factory.
        CapabilityManager.INSTANCE.register(DiscoveryCapability.IDiscovery.class, new DiscoveryCapability.Storage(), DiscoveryCapability.Implementation::new);
        Networking.init();
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        ReskillableTraits.init();
        BestiaryModule.init();
    }
}
