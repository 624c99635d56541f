/*
 * Declares the mod's options as Forge config fields, grouped into movement, locks, bestiary and
 * atlas categories through the nested objects. The static block hands the class to ConfigAnytime
 * when the class is first loaded, so registration happens on the first use of any field.
 * BestiaryModule.init reads BESTIARY.enableCustomEntries to decide whether bestiary entries are
 * loaded at all.
 */
package peltaro.ourotweaker.config;

import com.cleanroommc.configanytime.ConfigAnytime;

import net.minecraftforge.common.config.Config;

import peltaro.ourotweaker.Reference;

@Config(modid = Reference.MOD_ID, name = Reference.MOD_ID)
public class OUROTweakerConfig
{
    @Config.Name("Mob Amputation Patch")
    public static boolean enableMobAmputationPatch = true;

    @Config.Name("Ice and Fire Patch")
    @Config.Comment("Fixes compatibility between Dynamic Stealth and Ice and Fire 2.0.0+.")
    public static boolean enableIceAndFirePatch = true;

    /**
     * The category objects are final, but Forge writes into their public fields, so the toggles
     * inside them are what change; this category takes its title from a language key rather than a
     * fixed name.
     */
    @Config.LangKey("config.ourotweaker.movement")
    @Config.Comment("Wall Jump and Reskillable integration settings.")
    public static final Movement MOVEMENT = new Movement();

    @Config.Name("Locks Patch")
    @Config.Comment("Locks mod fixes.")
    public static final Locks LOCKS = new Locks();

    @Config.LangKey("config.ourotweaker.bestiary")
    @Config.Comment("Universal Bestiary extension settings.")
    public static final Bestiary BESTIARY = new Bestiary();

    @Config.Name("Antique Atlas")
    @Config.Comment("Antique Atlas Overlay tweaks.")
    public static final AntiqueAtlas ANTIQUE_ATLAS = new AntiqueAtlas();

    /**
     * Runs once, on the first access to any field of this class.
     */
    static
    {
        ConfigAnytime.register(OUROTweakerConfig.class);
    }

    /**
     * Each toggle is a public non-final instance field so the config system can set it.
     */
    public static class Movement
    {
        @Config.Name("Enable Reskillable Integration")
        @Config.Comment("Gates Wall Jump features behind Reskillable traits.")
        public boolean enableReskillableIntegration = true;
        
        @Config.Name("Enable Wall Cling Trait")
        public boolean enableWallClingTrait = true;

        @Config.Name("Enable Wall Jump Trait")
        public boolean enableWallJumpTrait = true;

        @Config.Name("Enable Double Jump Trait")
        public boolean enableDoubleJumpTrait = true;
    }

    public static class Locks
    {
        @Config.Name("Enable Null Fix")
        @Config.Comment("Fixes a NullPointerException in the Locks mod when selection capability is null.")
        public boolean enableSelectionNullFix = true;
    }

    public static class Bestiary
    {
        @Config.Name("Enable Custom Entries")
        @Config.Comment("Enables custom data-driven entries for Universal Bestiary.")
        public boolean enableCustomEntries = true;
    }

    public static class AntiqueAtlas
    {
        @Config.Name("Enable Inventory Overlay")
        @Config.Comment("Shows the Antique Atlas mini map overlay when the atlas item is anywhere in the player's inventory, not just the hotbar.")
        public boolean enableInventoryOverlay = true;
    }
}
