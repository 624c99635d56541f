// Stand-in for Minecraft's player inventory: 36 main slots, 0 to 8 the hotbar.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    private final ItemStack[] mainInventory = new ItemStack[36];
    public int field_70461_c;

    public InventoryPlayer() {
        Arrays.fill(mainInventory, ItemStack.field_190927_a);
    }

    public ItemStack func_70301_a(int slot) {
        return mainInventory[slot];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        mainInventory[slot] = stack;
    }

    /** The stack in the selected hotbar slot. */
    public ItemStack func_70448_g() {
        return mainInventory[field_70461_c];
    }
}
