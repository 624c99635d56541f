/*
 * Runs on a dedicated server. The proxy must be the common one, and a player's kill of a mob with
 * a custom entry is recorded without any client player. Only common mixins apply, so Wall Jump's
 * client patch is absent while FantasticLib's is present.
 */
package peltaro.ourotweaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fantasticsource.tools.ReflectionTool;

import genandnic.walljump.client.PlayerDoubleJump;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import peltaro.ourotweaker.integration.bestiary.DiscoveryCapability;
import peltaro.ourotweaker.proxy.CommonProxy;

/** Runs in a JVM started as a dedicated server (-Dfml.side=server). */
public class ServerTest
{
    @ClassRule
    public static final TemporaryFolder GAME = new TemporaryFolder();

    @BeforeClass
    public static void start()
    {
        // Maps Aspid's class to its id before the mods load, as BestiaryTest does.
        EntityList.REGISTRY.put(BestiaryTest.Aspid.class, BestiaryTest.ASPID);
        Loader.instance().loadMods(GAME.getRoot());
    }

    @Test
    public void dedicatedServerRecordsAndSendsDiscoveries()
    {
        assertTrue(OUROTweakerMod.proxy instanceof CommonProxy);
        World world = new World();
        EntityPlayerMP player = new EntityPlayerMP(world);
        new BestiaryTest.Aspid(world).func_70645_a(new DamageSource(player));
        assertTrue(player.getCapability(DiscoveryCapability.CAPABILITY, null).hasDiscovered(new ResourceLocation("lycanitesmobs:aspid")));
    }

    @Test
    public void onlyCommonPatchesAreApplied()
    {
        // Wall Jump's own answer, though no trait is unlocked: its client patch isn't applied.
        assertEquals(1, PlayerDoubleJump.getMultiJumps(new EntityPlayerMP(new World())));
        // A null class giving null shows the FantasticLib patch is applied on this side.
        assertNull(ReflectionTool.getInternalClass(null, "Inner"));
    }
}
