// Stand-in for Antique Atlas Overlay's render handler: finds the atlas the overlay shows.
package kenkron.antiqueatlasoverlay;

import hunternif.mc.atlas.RegistrarAntiqueAtlas;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class AAORenderEventReceiver {
    /** The id of the first atlas in the player's hotbar, or null. */
    public static Integer getPlayerAtlas(EntityPlayer player) {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b() && stack.func_77973_b() == RegistrarAntiqueAtlas.ATLAS) {
                return stack.func_77952_i();
            }
        }
        return null;
    }
}
