// Stand-in for Minecraft's NBT tag base: each tag type has its id.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();
}
