// Stand-in for Minecraft's client; tasks handed to it run at once, as on the client thread.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.World;

public class Minecraft implements IThreadListener {
    private static final Minecraft INSTANCE = new Minecraft();
    public EntityPlayerSP field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public PlayerControllerMP field_71442_b;
    public boolean hideGUI;
    public float renderPartialTicks;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** Whether the HUD is shown. */
    public static boolean func_71382_s() {
        return !INSTANCE.hideGUI;
    }

    public float func_184121_ak() {
        return renderPartialTicks;
    }

    @Override
    public void func_152344_a(Runnable task) {
        task.run();
    }
}
