// Stand-in for Forge's CapabilityManager: registering fills the matching @CapabilityInject fields.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import net.minecraft.launchwrapper.LaunchClassLoader;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();

    /**
     * factory is ignored, and registering one type twice just sets its fields again, where Forge
     * throws on a duplicate.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> capability = new Capability<>(storage);
        try {
            for (String owner : LaunchClassLoader.annotated(CapabilityInject.class)) {
                for (Field field : Class.forName(owner, true, type.getClassLoader()).getDeclaredFields()) {
                    CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
                    if (inject != null && inject.value() == type) {
                        field.set(null, capability);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not inject capability " + type.getName(), e);
        }
    }
}
