/*
 * Stores, for each player, the set of entity ids that player has discovered, as a Forge
 * capability. Implementation keeps the ids in a HashSet, and Storage turns that set into an NBT
 * compound with a string list under discovered, and back again. Provider, attached to each player
 * by BestiaryEventHandler, exposes one Implementation and sends its saving and loading through
 * Storage.
 */
package peltaro.ourotweaker.integration.bestiary;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class DiscoveryCapability
{
    /**
     * Null until the interface is registered in pre-init; Provider's serialize and deserialize
     * methods dereference it, so they depend on that registration.
     */
    @CapabilityInject(IDiscovery.class)
    public static Capability<IDiscovery> CAPABILITY = null;

    public interface IDiscovery
    {
        void discover(ResourceLocation entity);
        boolean hasDiscovered(ResourceLocation entity);
        Set<ResourceLocation> getDiscovered();
        void setDiscovered(Set<ResourceLocation> discovered);
    }

    public static class Implementation implements IDiscovery
    {
        /**
         * A set, so discovering the same id twice keeps one copy.
         */
        private Set<ResourceLocation> discovered = new HashSet<>();

        @Override
        public void discover(ResourceLocation entity)
        {
            discovered.add(entity);
        }

        @Override
        public boolean hasDiscovered(ResourceLocation entity)
        {
            return discovered.contains(entity);
        }

        @Override
        public Set<ResourceLocation> getDiscovered()
        {
            // Returns the live set, not a copy; writeNBT and the sync message read it directly,
            // and any change made through it changes this capability's state.
            return discovered;
        }

        @Override
        public void setDiscovered(Set<ResourceLocation> discovered)
        {
            // Keeps the given set object itself; readNBT passes a fresh set, which replaces all
            // earlier discoveries.
            this.discovered = discovered;
        }
    }

    public static class Storage implements Capability.IStorage<IDiscovery>
    {
        @Nullable
        @Override
        public NBTBase writeNBT(Capability<IDiscovery> capability, IDiscovery instance, EnumFacing side)
        {
            NBTTagList list = new NBTTagList();
            for (ResourceLocation res : instance.getDiscovered())
            {
                list.func_74742_a(new NBTTagString(res.toString()));
            }
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74782_a("discovered", list);
            return tag;
        }

        @Override
        public void readNBT(Capability<IDiscovery> capability, IDiscovery instance, EnumFacing side, NBTBase nbt)
        {
            // Anything other than a compound is ignored, and the current set stays as it is.
            if (nbt instanceof NBTTagCompound)
            {
                // A missing key or a list of another type yields an empty list, which then
                // replaces the set with an empty one.
                NBTTagList list = ((NBTTagCompound) nbt).func_150295_c("discovered", 8); // 8 is String
                Set<ResourceLocation> discovered = new HashSet<>();
                for (int i = 0; i < list.func_74745_c(); i++)
                {
                    discovered.add(new ResourceLocation(list.func_150307_f(i)));
                }
                instance.setDiscovered(discovered);
            }
        }
    }

    /**
     * Each provider owns a single Implementation, so each player has a separate set.
     */
    public static class Provider implements ICapabilitySerializable<NBTBase>
    {
        private final IDiscovery instance = new Implementation();

        @Override
        public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
        {
            return capability == CAPABILITY;
        }

        @Nullable
        @Override
        public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
        {
            return capability == CAPABILITY ? CAPABILITY.cast(instance) : null;
        }

        @Override
        public NBTBase serializeNBT()
        {
            return CAPABILITY.getStorage().writeNBT(CAPABILITY, instance, null);
        }

        @Override
        public void deserializeNBT(NBTBase nbt)
        {
            CAPABILITY.getStorage().readNBT(CAPABILITY, instance, null, nbt);
        }
    }
}
