/*
 * Loads data-driven bestiary entries from JSON files under the config folder, when the option is
 * on and the universalbestiary mod is loaded. init first copies a built-in set of default entries
 * out of the mod's resources, replacing any that are missing or unusable. It then writes an
 * example file and reads every .json file in the folder tree into one shared list.
 * BestiaryEventHandler checks kills against that list, and getPatchouliJson turns an entry into a
 * book entry JSON string.
 */
package peltaro.ourotweaker.integration.bestiary;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.Loader;

import org.apache.commons.io.FileUtils;

import peltaro.ourotweaker.OUROTweakerMod;
import peltaro.ourotweaker.config.OUROTweakerConfig;

public class BestiaryModule
{
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved when the class loads, as ourotweaker/bestiary under the loader's config directory;
     * every default path and the example file are relative to it.
     */
    private static final File CONFIG_DIR = new File(Loader.instance().getConfigDir(), "ourotweaker/bestiary");
    /**
     * Filled by loadEntries and handed out as-is by getCustomEntries, so every reader sees this
     * same list object.
     */
    private static final List<CustomBestiaryEntry> CUSTOM_ENTRIES = new ArrayList<>();
    
    /**
     * Each relative path is used twice: under CONFIG_DIR as the destination and under
     * /assets/ourotweaker/bestiary/defaults/ in the resources as the source, so the subfolder in
     * each path becomes a subfolder on disk.
     */
    private static final String[] DEFAULTS = {
        "lycanitesmobs/aspid.json", "lycanitesmobs/behemoth.json", "lycanitesmobs/cacodemon.json", 
        "lycanitesmobs/maka.json", "lycanitesmobs/yale.json",
        "lycanitesmobs/abaia.json", "lycanitesmobs/abtu.json", "lycanitesmobs/aegis.json", "lycanitesmobs/afrit.json", "lycanitesmobs/aglebemu.json", "lycanitesmobs/amalgalich.json", "lycanitesmobs/apollyon.json", "lycanitesmobs/argus.json", "lycanitesmobs/arisaur.json", "lycanitesmobs/arix.json", "lycanitesmobs/asmodeus.json", "lycanitesmobs/astaroth.json", "lycanitesmobs/balayang.json", "lycanitesmobs/banshee.json", "lycanitesmobs/barghest.json", "lycanitesmobs/belph.json", "lycanitesmobs/pinky.json", "lycanitesmobs/trite.json", "lycanitesmobs/lobber.json", "lycanitesmobs/rahovart.json", "lycanitesmobs/salamander.json", "lycanitesmobs/volcan.json", "lycanitesmobs/cephignis.json", "lycanitesmobs/ignibus.json", "lycanitesmobs/khalk.json", "lycanitesmobs/cinder.json", "lycanitesmobs/wraith.json", "lycanitesmobs/ghoul.json", "lycanitesmobs/reaper.json", "lycanitesmobs/geist.json", "lycanitesmobs/grue.json", "lycanitesmobs/shade.json", "lycanitesmobs/spectre.json", "lycanitesmobs/darkling.json", "lycanitesmobs/wisp.json", "lycanitesmobs/conba.json", "lycanitesmobs/concapede.json", "lycanitesmobs/ika.json", "lycanitesmobs/jengu.json", "lycanitesmobs/lurker.json", "lycanitesmobs/nymph.json", "lycanitesmobs/skylus.json", "lycanitesmobs/spriggan.json", "lycanitesmobs/tarantula.json", "lycanitesmobs/thresher.json", "lycanitesmobs/treant.json", "lycanitesmobs/triffid.json", "lycanitesmobs/uvaraptor.json", "lycanitesmobs/ventoraptor.json", "lycanitesmobs/vespid.json", "lycanitesmobs/vespidqueen.json", "lycanitesmobs/wildkin.json", "lycanitesmobs/zoataur.json", "lycanitesmobs/feradon.json", "lycanitesmobs/geken.json", "lycanitesmobs/joust.json", "lycanitesmobs/joustalpha.json", "lycanitesmobs/maug.json", "lycanitesmobs/silex.json", "lycanitesmobs/calpod.json", "lycanitesmobs/cockatrice.json", "lycanitesmobs/crusk.json", "lycanitesmobs/cryptkeeper.json", "lycanitesmobs/djinn.json", "lycanitesmobs/dweller.json", "lycanitesmobs/epion.json", "lycanitesmobs/ettin.json", "lycanitesmobs/eyewig.json", "lycanitesmobs/frostweaver.json", "lycanitesmobs/gnekk.json", "lycanitesmobs/gorgomite.json", "lycanitesmobs/jabberwock.json", "lycanitesmobs/kobold.json", "lycanitesmobs/krake.json", "lycanitesmobs/lacedon.json", "lycanitesmobs/morock.json", "lycanitesmobs/quillbeast.json", "lycanitesmobs/raiko.json", "lycanitesmobs/remobra.json", "lycanitesmobs/roc.json", "lycanitesmobs/troll.json", "lycanitesmobs/beholder.json", "lycanitesmobs/geonach.json", "lycanitesmobs/gorger.json", "lycanitesmobs/grell.json", "lycanitesmobs/grigori.json", "lycanitesmobs/herma.json", "lycanitesmobs/ioray.json", "lycanitesmobs/makaalpha.json", "lycanitesmobs/necrovore.json", "lycanitesmobs/pixen.json", "lycanitesmobs/quetzodracl.json", "lycanitesmobs/reiver.json", "lycanitesmobs/roa.json", "lycanitesmobs/serpix.json", "lycanitesmobs/shambler.json", "lycanitesmobs/strider.json", "lycanitesmobs/sutiramu.json", "lycanitesmobs/sylph.json", "lycanitesmobs/tremor.json", "lycanitesmobs/vapula.json", "lycanitesmobs/vorach.json", "lycanitesmobs/warg.json", "lycanitesmobs/wendigo.json", "lycanitesmobs/wraamon.json", "lycanitesmobs/xaphan.json", "lycanitesmobs/zephyr.json", "lycanitesmobs/tpumpkyn.json", "lycanitesmobs/archvile.json", "lycanitesmobs/bobeko.json", "lycanitesmobs/chupacabra.json", "lycanitesmobs/clink.json", "lycanitesmobs/dawon.json", "lycanitesmobs/eechetik.json", "lycanitesmobs/ent.json", "lycanitesmobs/erepede.json", "lycanitesmobs/concapedesegment.json"
    };

    public static void init()
    {
        // Returns before touching the disk when the option is off or the universalbestiary mod is
        // absent, leaving the entry list empty so kills are not tracked.
        if (!OUROTweakerConfig.BESTIARY.enableCustomEntries || !Loader.isModLoaded("universalbestiary"))
        {
            return;
        }

        if (!CONFIG_DIR.exists())
        {
            CONFIG_DIR.mkdirs();
        }

        // Extraction comes first so that loadEntries also picks up the defaults written on this
        // start.
        extractDefaults();
        loadEntries();
    }

    /**
     * A file a user has edited is kept as long as it still parses to an entry with an entity;
     * defaults that are missing or unusable are overwritten from the resources.
     */
    private static void extractDefaults()
    {
        for (String filename : DEFAULTS)
        {
            File dest = new File(CONFIG_DIR, filename);
            dest.getParentFile().mkdirs();
            
            boolean shouldExtract = !dest.exists();
            if (dest.exists())
            {
                try
                {
                    String json = FileUtils.readFileToString(dest, StandardCharsets.UTF_8);
                    CustomBestiaryEntry entry = GSON.fromJson(json, CustomBestiaryEntry.class);
                    // Gson returns null for an empty file, so an emptied default counts as broken
                    // and is restored, as is one whose JSON has no entity field.
                    if (entry == null || entry.entity == null)
                    {
                        shouldExtract = true;
                        OUROTweakerMod.LOGGER.info("Default entry " + filename + " is broken, re-extracting...");
                    }
                }
                catch (IOException | JsonParseException e)
                {
                    // Unreadable files and malformed JSON are re-extracted too, without a log
                    // line.
                    shouldExtract = true;
                }
            }

            if (shouldExtract)
            {
                try
                {
                    InputStream is = BestiaryModule.class.getResourceAsStream("/assets/ourotweaker/bestiary/defaults/" + filename);
                    // A default listed in DEFAULTS but absent from the resources is skipped
                    // silently, and any existing file stays.
                    if (is != null)
                    {
                        FileUtils.copyInputStreamToFile(is, dest);
                        OUROTweakerMod.LOGGER.info("Extracted default bestiary entry: " + filename);
                    }
                }
                catch (IOException e)
                {
                    OUROTweakerMod.LOGGER.error("Failed to extract default bestiary entry: " + filename, e);
                }
            }
        }

        // Also keep a simple example in minecraft folder
        File exampleFile = new File(CONFIG_DIR, "minecraft/example.json");
        // Created only when absent, so deleting it brings it back on the next start; loadEntries
        // reads it like any other file, so its minecraft:zombie entry is loaded and tracked too.
        if (!exampleFile.exists())
        {
            createExample();
        }
    }

    private static void loadEntries()
    {
        // Clearing first keeps a second call from adding every entry twice.
        CUSTOM_ENTRIES.clear();
        List<File> files = new ArrayList<>();
        collectJsonFiles(CONFIG_DIR, files);

        for (File file : files)
        {
            try
            {
                String json = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
                CustomBestiaryEntry entry = GSON.fromJson(json, CustomBestiaryEntry.class);
                // Files that parse to nothing or lack an entity are dropped without a log line;
                // two files naming the same entity both stay in the list.
                if (entry != null && entry.entity != null)
                {
                    CUSTOM_ENTRIES.add(entry);
                }
            }
            catch (IOException | JsonParseException e)
            {
                OUROTweakerMod.LOGGER.error("Failed to load custom bestiary entry from " + file.getName(), e);
            }
        }
    }

    /**
     * Depth-first collection of files whose names end in .json; the test is case sensitive, so
     * A.JSON is left out, and the order follows listFiles, which has no set order.
     */
    private static void collectJsonFiles(File dir, List<File> files)
    {
        File[] children = dir.listFiles();
        // listFiles gives null when dir is not a readable directory, and this branch then just
        // ends.
        if (children == null) return;

        for (File child : children)
        {
            if (child.isDirectory())
            {
                collectJsonFiles(child, files);
            }
            else if (child.getName().endsWith(".json"))
            {
                files.add(child);
            }
        }
    }

    /**
     * Writes a sample entry with one text page and one entity page, in the layout that loadEntries
     * reads.
     */
    private static void createExample()
    {
        CustomBestiaryEntry example = new CustomBestiaryEntry();
        example.entity = "minecraft:zombie";
        example.name = "Custom Zombie Entry";
        example.category = "monsters";
        example.icon = "minecraft:spawn_egg{EntityTag:{id:'minecraft:zombie'}}";
        
        CustomBestiaryEntry.Page page1 = new CustomBestiaryEntry.Page();
        page1.type = "text";
        page1.text = "This is a custom entry added via OURO Tweaker!";
        
        CustomBestiaryEntry.Page page2 = new CustomBestiaryEntry.Page();
        page2.type = "entity";
        page2.entity = "minecraft:zombie";
        
        example.pages = new ArrayList<>();
        example.pages.add(page1);
        example.pages.add(page2);

        try
        {
            File dest = new File(CONFIG_DIR, "minecraft/example.json");
            dest.getParentFile().mkdirs();
            FileUtils.writeStringToFile(dest, GSON.toJson(example), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            OUROTweakerMod.LOGGER.error("Failed to create example bestiary entry", e);
        }
    }

    public static List<CustomBestiaryEntry> getCustomEntries()
    {
        return CUSTOM_ENTRIES;
    }

    /**
     * Turns an entry into a book entry JSON string. For entity minecraft:zombie with no icon and
     * the default category, the result has category universalbestiary:monsters, icon
     * minecraft:spawn_egg{EntityTag:{id:'minecraft:zombie'}} and advancement
     * ourotweaker:discovered/minecraft/zombie. entity must be non-null because replace is called
     * on it; loadEntries only lists entries where it is set.
     */
    public static String getPatchouliJson(CustomBestiaryEntry entry)
    {
        JsonObject json = new JsonObject();
        json.addProperty("name", entry.name);
        json.addProperty("category", "universalbestiary:" + entry.category);
        json.addProperty("icon", entry.icon != null ? entry.icon : "minecraft:spawn_egg{EntityTag:{id:'" + entry.entity + "'}}");
        // Every colon becomes a slash, so the namespace becomes a folder level of the advancement
        // path.
        json.addProperty("advancement", "ourotweaker:discovered/" + entry.entity.replace(":", "/"));
        
        JsonArray pages = new JsonArray();
        // A missing pages list gives an empty array; each page keeps its type even when that is
        // null, and keeps text, entity and item only when they are set.
        if (entry.pages != null)
        {
            for (CustomBestiaryEntry.Page p : entry.pages)
            {
                JsonObject page = new JsonObject();
                page.addProperty("type", p.type);
                if (p.text != null) page.addProperty("text", p.text);
                if (p.entity != null) page.addProperty("entity", p.entity);
                if (p.item != null) page.addProperty("item", p.item);
                pages.add(page);
            }
        }
        json.add("pages", pages);
        
        return GSON.toJson(json);
    }

    /**
     * Gson fills these fields by JSON key name; loadEntries keeps an entry only when entity is
     * set.
     */
    public static class CustomBestiaryEntry
    {
        public String entity;
        public String name;
        /**
         * Gson builds entries through the no-argument constructor, so this default stays when the
         * key is absent, while an explicit null in the JSON replaces it.
         */
        public String category = "monsters";
        public String icon;
        public List<Page> pages;

        public static class Page
        {
            public String type;
            public String text;
            public String entity;
            public String item;
        }
    }
}
