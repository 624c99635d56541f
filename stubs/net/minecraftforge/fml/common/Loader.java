// Stand-in for FML's Loader: loads the mods from their annotations, as FML does, and knows which
// mods the host has.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    private static final String LISTED = System.getProperty("fml.mods", "");
    private static final Loader INSTANCE = new Loader();
    /** The ids of the mods the host has: those listed in -Dfml.mods, or every stand-in mod. */
    public final Set<String> mods = new HashSet<>(Arrays.asList((LISTED.isEmpty()
            ? "waila,antiqueatlas,antiqueatlasoverlay,dynamicstealth,iceandfire,fantasticlib,patchouli,universalbestiary,reskillable,walljump,mobamputation,locks" : LISTED).split(",")));
    private File configDir;

    public static Loader instance() {
        return INSTANCE;
    }

    /**
     * The answer comes from the mods set alone, so a listed id counts as loaded even with none of
     * its classes present. FML checks the mods it actually loaded.
     */
    public static boolean isModLoaded(String modId) {
        return INSTANCE.mods.contains(modId);
    }

    public File getConfigDir() {
        return configDir;
    }

    /** Starts the game in gameDir on the JVM's side: builds each mod, then runs its preInit and init handlers. */
    public void loadMods(File gameDir) {
        Side side = Side.valueOf(LaunchClassLoader.SIDE);
        FMLCommonHandler.instance().side = side;
        configDir = new File(gameDir, "config");
        configDir.mkdirs();
        try {
            ClassLoader classes = Loader.class.getClassLoader();
            // Every subscriber class is registered on both sides, whereas FML registers one only
            // for the sides its annotation names.
            for (String name : LaunchClassLoader.annotated(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(Class.forName(name, true, classes));
            }
            Set<Object> built = new HashSet<>();
            for (String name : LaunchClassLoader.annotated(Mod.class)) {
                Class<?> type = Class.forName(name, true, classes);
                for (Field field : type.getDeclaredFields()) {
                    SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                    if (proxy != null) {
                        field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide(), true, classes).newInstance());
                    }
                }
                Mod mod = type.getAnnotation(Mod.class);
                System.out.println("Loading mod " + mod.modid() + " (" + mod.name() + " " + mod.version() + ") on the " + side);
                built.add(type.newInstance());
            }
            // Only preInit and then init are sent, whereas FML also sends construction, postInit
            // and later phases.
            for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
                // built is a HashSet, so mods receive each event in no fixed order, where FML
                // follows the mods' dependency order.
                for (Object mod : built) {
                    for (Method handler : mod.getClass().getMethods()) {
                        if (handler.isAnnotationPresent(Mod.EventHandler.class) && handler.getParameterTypes()[0] == event.getClass()) {
                            handler.invoke(mod, event);
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mods failed to load", e);
        }
    }
}
