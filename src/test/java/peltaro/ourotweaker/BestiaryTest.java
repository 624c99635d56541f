/*
 * Checks the bestiary integration against one shared world and a temporary game folder. Default
 * entry files are extracted under config/ourotweaker/bestiary and reloaded, and player kills of
 * mobs that have an entry go into a discovery capability. That capability is copied to the client
 * player and saved with the player, and the Patchouli book lists each entry locked until its mob
 * is discovered. Setup maps three entity classes to ids and loads the mods once, so every test
 * shares the extracted files, config flags and client player; tests that change these restore them
 * in finally.
 */
package peltaro.ourotweaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import peltaro.ourotweaker.config.OUROTweakerConfig;
import peltaro.ourotweaker.integration.bestiary.BestiaryModule;
import peltaro.ourotweaker.integration.bestiary.DiscoveryCapability;

import vazkii.patchouli.client.book.BookContents;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.common.book.Book;

public class BestiaryTest
{
    /**
     * JUnit creates the folder before start runs and deletes it after the last test; its root is
     * the game directory given to loadMods.
     */
    @ClassRule
    public static final TemporaryFolder GAME = new TemporaryFolder();
    static final ResourceLocation ASPID = new ResourceLocation("lycanitesmobs:aspid");
    static final ResourceLocation ZOMBIE = new ResourceLocation("minecraft:zombie");
    static File dir;
    /**
     * One world for all tests; each test makes its own players, so each starts with an empty
     * discovery set.
     */
    static World world = new World();

    /**
     * Public and static so ServerTest can register and kill it too; Zombie and Pig subclass it
     * only to get a class of their own, since the registry maps each class to one id.
     */
    public static class Aspid extends EntityLivingBase
    {
        public Aspid(World world)
        {
            super(world);
        }
    }

    static class Zombie extends Aspid
    {
        Zombie(World world)
        {
            super(world);
        }
    }

    static class Pig extends Aspid
    {
        Pig(World world)
        {
            super(world);
        }
    }

    @BeforeClass
    public static void start()
    {
        // Classes are mapped before the mods load; the kill tests expect Aspid's and Zombie's ids
        // to have custom entries and Pig's id to have none.
        EntityList.REGISTRY.put(Aspid.class, ASPID);
        EntityList.REGISTRY.put(Zombie.class, ZOMBIE);
        EntityList.REGISTRY.put(Pig.class, new ResourceLocation("minecraft:pig"));
        Loader.instance().loadMods(GAME.getRoot());
        dir = new File(GAME.getRoot(), "config/ourotweaker/bestiary");
        // A client player must be in place before any kill, since discoveries are synced to the
        // player held here.
        Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP(world);
    }

    /**
     * Runs func_70645_a on the victim with a damage source whose entity is the killer, which may
     * be a mob or null.
     */
    static void kill(EntityLivingBase victim, Entity killer)
    {
        victim.func_70645_a(new DamageSource(killer));
    }

    static Set<ResourceLocation> discovered(EntityPlayer player)
    {
        return player.getCapability(DiscoveryCapability.CAPABILITY, null).getDiscovered();
    }

    @Test
    public void defaultsAreExtractedKeptOrRepairedAndEveryEntryLoaded() throws IOException
    {
        // 122 Lycanites files plus example.json give the 123 entries.
        assertEquals(122, new File(dir, "lycanitesmobs").list().length);
        assertTrue(new File(dir, "minecraft/example.json").isFile());
        assertEquals(123, BestiaryModule.getCustomEntries().size());

        // aspid.json emptied to {} must be repaired by init, while behemoth.json rewritten with a
        // custom name must be kept; a file in a new folder adds an entry and one that isn't JSON
        // is skipped.
        File aspid = new File(dir, "lycanitesmobs/aspid.json");
        FileUtils.writeStringToFile(aspid, "{}", StandardCharsets.UTF_8);
        File behemoth = new File(dir, "lycanitesmobs/behemoth.json");
        FileUtils.writeStringToFile(behemoth, "{\"entity\": \"lycanitesmobs:behemoth\", \"name\": \"Big One\"}", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(new File(dir, "mine/thing.json"), "{\"entity\": \"mymod:thing\"}", StandardCharsets.UTF_8);
        FileUtils.writeStringToFile(new File(dir, "mine/notes.json"), "not json at all {", StandardCharsets.UTF_8);
        BestiaryModule.init();

        assertTrue(FileUtils.readFileToString(aspid, StandardCharsets.UTF_8).contains("lycanitesmobs:aspid"));
        assertTrue(FileUtils.readFileToString(behemoth, StandardCharsets.UTF_8).contains("Big One"));
        // 123 + 1: only mine/thing.json adds an entry; the repaired and the edited defaults still
        // count once each, and notes.json counts for nothing.
        assertEquals(124, BestiaryModule.getCustomEntries().size());
        assertTrue(BestiaryModule.getCustomEntries().stream().anyMatch(entry -> entry.entity.equals("mymod:thing")));
    }

    @Test
    public void nothingIsWrittenWhenDisabledOrWithoutUniversalBestiary() throws IOException
    {
        FileUtils.deleteDirectory(dir);
        try
        {
            OUROTweakerConfig.BESTIARY.enableCustomEntries = false;
            BestiaryModule.init();
            assertFalse(dir.exists());
            OUROTweakerConfig.BESTIARY.enableCustomEntries = true;
            Loader.instance().mods.remove("universalbestiary");
            BestiaryModule.init();
            assertFalse(dir.exists());
        }
        finally
        {
            // Restores the flag and the mod, then runs init again so the defaults are extracted
            // anew for tests that JUnit runs afterwards.
            OUROTweakerConfig.BESTIARY.enableCustomEntries = true;
            Loader.instance().mods.add("universalbestiary");
            BestiaryModule.init();
        }
    }

    @Test
    public void killsOfCustomEntryMobsAreRecordedOnceAndSynced()
    {
        // A server player does the killing; the client player set into Minecraft's field receives
        // the synced set.
        EntityPlayerMP player = new EntityPlayerMP(world);
        EntityPlayerSP clientPlayer = new EntityPlayerSP(world);
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
        kill(new Aspid(world), player);
        kill(new Zombie(world), player);
        assertEquals(2, discovered(player).size());
        assertTrue(discovered(player).contains(ASPID) && discovered(player).contains(ZOMBIE));
        Set<ResourceLocation> synced = discovered(clientPlayer);
        assertEquals(discovered(player), synced);

        // A repeat Aspid kill is a duplicate: the client still holds the very same set object, so
        // no new set was synced.
        kill(new Aspid(world), player);
        assertSame(synced, discovered(clientPlayer));
    }

    @Test
    public void otherMobsAndKillsWithoutAPlayerRecordNothing()
    {
        // Pig has no entry, a Zombie killer is not a player, and a null killer gives no player;
        // none of these may record.
        EntityPlayerMP player = new EntityPlayerMP(world);
        kill(new Pig(world), player);
        kill(new Aspid(world), new Zombie(world));
        kill(new Aspid(world), null);
        assertTrue(discovered(player).isEmpty());
    }

    @Test
    public void discoveriesAreSavedWithThePlayer()
    {
        EntityPlayerMP player = new EntityPlayerMP(world);
        kill(new Aspid(world), player);
        // The compound written by func_189511_e is read into a fresh player through func_70020_e,
        // and the set must survive.
        NBTTagCompound saved = player.func_189511_e(new NBTTagCompound());
        EntityPlayerMP loaded = new EntityPlayerMP(world);
        loaded.func_70020_e(saved);
        assertEquals(discovered(player), discovered(loaded));
    }

    @Test
    public void bookListsCustomEntriesLockedUntilDiscovered()
    {
        Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP(world);
        BookContents book = new BookContents(new Book(new ResourceLocation("universalbestiary:bestiary"), "universalbestiary:monsters"));
        book.reload(false);
        // One page per distinct entity id, so two entry files naming the same mob give a single
        // page.
        assertEquals(BestiaryModule.getCustomEntries().stream().map(entry -> entry.entity).distinct().count(), book.entries.size());
        BookEntry aspid = book.entries.get(new ResourceLocation("ourotweaker:custom_lycanitesmobs_aspid"));
        BookEntry behemoth = book.entries.get(new ResourceLocation("ourotweaker:custom_lycanitesmobs_behemoth"));
        assertTrue(book.categories.get(new ResourceLocation("universalbestiary:monsters")).getEntries().contains(aspid));
        assertTrue(aspid.isLocked());

        // Any server player's kill reaches the client player set at the start of this test, so
        // Aspid unlocks while Behemoth, never killed, stays locked.
        kill(new Aspid(world), new EntityPlayerMP(world));
        aspid.updateLockStatus();
        behemoth.updateLockStatus();
        assertFalse(aspid.isLocked());
        assertTrue(behemoth.isLocked());

        // A book with another id but the same category must get no custom entries.
        BookContents other = new BookContents(new Book(new ResourceLocation("patchouli:guide"), "universalbestiary:monsters"));
        other.reload(false);
        assertTrue(other.entries.isEmpty());
    }
}
