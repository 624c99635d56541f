/*
 * Loads the mods on the client side and checks four things. The proxy, discovery capability and
 * network channel must be in place. Each config category must have a translated name. The late
 * mixin loader must queue each config only for a loaded mod and an enabled patch.
 */
package peltaro.ourotweaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cleanroommc.configanytime.ConfigAnytime;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Properties;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.fml.common.Loader;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import peltaro.ourotweaker.config.OUROTweakerConfig;
import peltaro.ourotweaker.integration.bestiary.DiscoveryCapability;
import peltaro.ourotweaker.network.Networking;
import peltaro.ourotweaker.proxy.ClientProxy;

public class ClientStartTest
{
    @ClassRule
    public static final TemporaryFolder GAME = new TemporaryFolder();

    @BeforeClass
    public static void start()
    {
        Loader.instance().loadMods(GAME.getRoot());
    }

    @Test
    public void modLoadsOnTheClientWithItsCapabilityAndChannel()
    {
        assertTrue(OUROTweakerMod.proxy instanceof ClientProxy);
        assertNotNull(DiscoveryCapability.CAPABILITY);

        World world = new World();
        EntityPlayerSP player = new EntityPlayerSP(world);
        Minecraft.func_71410_x().field_71439_g = player;
        Set<ResourceLocation> discovered = Collections.singleton(new ResourceLocation("lycanitesmobs:aspid"));
        // The message is addressed to a fresh server player but must land on the player held in
        // Minecraft's field.
        Networking.INSTANCE.sendTo(new Networking.DiscoverySyncMessage(discovered), new EntityPlayerMP(world));
        assertEquals(discovered, player.getCapability(DiscoveryCapability.CAPABILITY, null).getDiscovered());
    }

    @Test
    public void configIsRegisteredAndItsCategoriesResolve() throws IOException
    {
        assertTrue(ConfigAnytime.REGISTERED.contains(OUROTweakerConfig.class));
        Properties lang = new Properties();
        lang.load(getClass().getResourceAsStream("/assets/ourotweaker/lang/en_us.lang"));
        int categories = 0;
        // Only public fields with a LangKey count as categories; each key doubles as the failure
        // message when en_us.lang lacks it, and exactly two are expected.
        for (Field field : OUROTweakerConfig.class.getFields())
        {
            Config.LangKey key = field.getAnnotation(Config.LangKey.class);
            if (key != null)
            {
                assertNotNull(key.value(), lang.getProperty(key.value()));
                categories++;
            }
        }
        assertEquals(2, categories);
    }

    @Test
    public void lateLoaderRefusesMissingModsAndDisabledPatches()
    {
        LateMixinLoader loader = new LateMixinLoader();
        // With every mod present and every patch on, each listed config must queue.
        assertTrue(loader.getMixinConfigs().stream().allMatch(loader::shouldMixinConfigQueue));
        try
        {
            OUROTweakerConfig.LOCKS.enableSelectionNullFix = false;
            // Locks is refused by its flag though the mod stays loaded. Patchouli falls to the
            // default branch: splitting mixins.ourotweaker.patchouli.json on dots gives mixins,
            // ourotweaker, patchouli and json, and the third part is no longer loaded.
            Loader.instance().mods.remove("patchouli");
            assertFalse(loader.shouldMixinConfigQueue("mixins.ourotweaker.locks.json"));
            assertFalse(loader.shouldMixinConfigQueue("mixins.ourotweaker.patchouli.json"));
        }
        finally
        {
            // Shared state goes back for later tests.
            OUROTweakerConfig.LOCKS.enableSelectionNullFix = true;
            Loader.instance().mods.add("patchouli");
        }
    }
}
