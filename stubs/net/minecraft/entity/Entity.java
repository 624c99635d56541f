// Stand-in for Minecraft's Entity: capabilities gathered from AttachCapabilitiesEvent, kept in NBT.
package net.minecraft.entity;

import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    public final World field_70170_p;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public double field_70181_x;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(World world) {
        field_70170_p = world;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : capabilities.values()) {
            T instance = provider.getCapability(capability, facing);
            if (instance != null) {
                return instance;
            }
        }
        return null;
    }

    /** Writes the entity, here its capabilities, to NBT. */
    @SuppressWarnings("rawtypes")
    public NBTTagCompound func_189511_e(NBTTagCompound tag) {
        NBTTagCompound caps = new NBTTagCompound();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable) {
                caps.func_74782_a(key.toString(), ((INBTSerializable) provider).serializeNBT());
            }
        });
        // Written even when no capability saved anything; in Forge an entity with no capabilities
        // attached writes no ForgeCaps tag.
        tag.func_74782_a("ForgeCaps", caps);
        return tag;
    }

    /** Reads what func_189511_e wrote. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void func_70020_e(NBTTagCompound tag) {
        NBTTagCompound caps = tag.func_74775_l("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            NBTBase saved = caps.func_74781_a(key.toString());
            if (saved != null && provider instanceof INBTSerializable) {
                ((INBTSerializable) provider).deserializeNBT(saved);
            }
        });
    }
}
