package peltaro.ourotweaker;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.fml.common.Loader;

import peltaro.ourotweaker.config.OUROTweakerConfig;

import zone.rong.mixinbooter.ILateMixinLoader;

/**
 * MixinBooter runs this once the mods are known; it lives outside the mixin package, which holds
 * mixins only. Each config patches one mod and is queued only when that mod is loaded and its
 * patch is enabled.
 */
public class LateMixinLoader implements ILateMixinLoader
{
    @Override
    public List<String> getMixinConfigs()
    {
        return Arrays.asList("mixins.ourotweaker.hwyla.json", "mixins.ourotweaker.antiqueatlasoverlay.json",
                "mixins.ourotweaker.dynamicstealth.json", "mixins.ourotweaker.fantasticlib.json", "mixins.ourotweaker.patchouli.json",
                "mixins.ourotweaker.walljump.json", "mixins.ourotweaker.mobamputation.json", "mixins.ourotweaker.locks.json");
    }

    @Override
    public boolean shouldMixinConfigQueue(String mixinConfig)
    {
        switch (mixinConfig)
        {
            case "mixins.ourotweaker.hwyla.json":
                return Loader.isModLoaded("waila");
            case "mixins.ourotweaker.dynamicstealth.json":
                return OUROTweakerConfig.enableIceAndFirePatch && Loader.isModLoaded("dynamicstealth") && Loader.isModLoaded("iceandfire");
            case "mixins.ourotweaker.mobamputation.json":
                return OUROTweakerConfig.enableMobAmputationPatch && Loader.isModLoaded("mobamputation");
            case "mixins.ourotweaker.locks.json":
                return OUROTweakerConfig.LOCKS.enableSelectionNullFix && Loader.isModLoaded("locks");
            default:
                // The other configs are named after their mod's id.
                return Loader.isModLoaded(mixinConfig.split("\\.")[2]);
        }
    }
}
