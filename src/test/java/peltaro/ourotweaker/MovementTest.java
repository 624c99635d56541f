/*
 * Checks the Reskillable gate on Wall Jump's moves. The enabled traits must be registered under
 * agility with translated names and descriptions, and wall cling and wall jump are refused until
 * their trait is unlocked. A disabled trait leaves its move at Wall Jump's own answer, and with
 * Reskillable absent no trait is needed. The double-jump trait is switched off before the mods
 * load, so only two traits exist.
 */
package peltaro.ourotweaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import codersafterdark.reskillable.api.ReskillableRegistries;
import codersafterdark.reskillable.api.data.PlayerDataHandler;
import codersafterdark.reskillable.api.unlockable.Trait;

import genandnic.walljump.client.PlayerDoubleJump;
import genandnic.walljump.client.PlayerWallJump;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import peltaro.ourotweaker.config.OUROTweakerConfig;
import peltaro.ourotweaker.integration.reskillable.ReskillableTraits;

public class MovementTest
{
    @ClassRule
    public static final TemporaryFolder GAME = new TemporaryFolder();
    static final ResourceLocation AGILITY = new ResourceLocation("reskillable:agility");

    @BeforeClass
    public static void start()
    {
        // Set before loadMods, since traits are registered while mods load and this one must be
        // left out.
        OUROTweakerConfig.MOVEMENT.enableDoubleJumpTrait = false;
        Loader.instance().loadMods(GAME.getRoot());
    }

    /** A player in the air against a wall. */
    static EntityPlayerSP playerAtWall()
    {
        EntityPlayerSP player = new EntityPlayerSP(new World());
        player.field_70123_F = true;
        return player;
    }

    /**
     * Unlocks the ourotweaker trait of that name on the agility skill in the player's Reskillable
     * data.
     */
    static void unlock(EntityPlayerSP player, String trait)
    {
        PlayerDataHandler.get(player).getSkillInfo(ReskillableRegistries.SKILLS.getValue(AGILITY))
                .unlock(ReskillableRegistries.UNLOCKABLES.getValue(new ResourceLocation("ourotweaker", trait)));
    }

    @Test
    public void enabledTraitsAreRegisteredUnderAgilityWithTheirNames() throws IOException
    {
        Properties lang = new Properties();
        lang.load(getClass().getResourceAsStream("/assets/ourotweaker/lang/en_us.lang"));
        assertEquals(new HashSet<>(Arrays.asList(new ResourceLocation("ourotweaker:wall_cling"), new ResourceLocation("ourotweaker:wall_jump"))),
                ReskillableRegistries.UNLOCKABLES.entries.keySet());
        for (Trait trait : ReskillableRegistries.UNLOCKABLES.entries.values())
        {
            assertSame(ReskillableRegistries.SKILLS.getValue(AGILITY), trait.getParentSkill());
            // For ourotweaker:wall_jump the name key is skillable.unlock.ourotweaker.wall_jump,
            // and the description key adds .desc.
            String key = "skillable.unlock." + trait.getRegistryName().toString().replace(':', '.');
            assertNotNull(lang.getProperty(key));
            assertNotNull(lang.getProperty(key + ".desc"));
        }
    }

    @Test
    public void wallMovesAreRefusedUntilTheirTraitIsUnlocked()
    {
        EntityPlayerSP player = playerAtWall();
        assertFalse(PlayerWallJump.canWallJump(player));
        // 0.5 is the upward speed asked for; field_70181_x staying 0 shows the jump was refused.
        PlayerWallJump.wallJump(player, 0.5F);
        assertEquals(0, player.field_70181_x, 0);

        // Cling alone lets the player hold the wall but still not jump; only the jump trait adds
        // the 0.5.
        unlock(player, ReskillableTraits.WALL_CLING);
        assertTrue(PlayerWallJump.canWallJump(player));
        PlayerWallJump.wallJump(player, 0.5F);
        assertEquals(0, player.field_70181_x, 0);

        unlock(player, ReskillableTraits.WALL_JUMP);
        PlayerWallJump.wallJump(player, 0.5F);
        assertEquals(0.5, player.field_70181_x, 0);
    }

    @Test
    public void aDisabledTraitLeavesItsMoveAllowed()
    {
        // With the trait off no unlock is needed, and the answer is 1.
        assertEquals(1, PlayerDoubleJump.getMultiJumps(playerAtWall()));
    }

    @Test
    public void withoutReskillableEveryMoveIsAllowed()
    {
        // The mod is checked at call time, so removing the id after loading is enough; finally
        // puts it back for other tests.
        Loader.instance().mods.remove("reskillable");
        try
        {
            assertTrue(PlayerWallJump.canWallJump(playerAtWall()));
        }
        finally
        {
            Loader.instance().mods.add("reskillable");
        }
    }
}
