// Stand-in for Minecraft's IThreadListener: runs a task on the game thread.
package net.minecraft.util;

public interface IThreadListener {
    void func_152344_a(Runnable task);
}
