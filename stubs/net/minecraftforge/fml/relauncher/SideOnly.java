// Stand-in for FML's @SideOnly (a marker here: the stand-in doesn't strip classes).
package net.minecraftforge.fml.relauncher;

public @interface SideOnly {
    Side value();
}
