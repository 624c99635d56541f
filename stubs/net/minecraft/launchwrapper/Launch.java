// Stand-in for LaunchWrapper's entry point: loads the mods in the game folder given and returns.
package net.minecraft.launchwrapper;

import java.io.File;

import net.minecraftforge.fml.common.Loader;

public class Launch {
    public static void main(String[] args) {
        Loader.instance().loadMods(new File(args.length > 0 ? args[0] : "run"));
    }
}
