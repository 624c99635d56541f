// Stand-in for ConfigAnytime: records the config classes registered early (the config file is Forge's).
package com.cleanroommc.configanytime;

import java.util.ArrayList;
import java.util.List;

public class ConfigAnytime {
    public static final List<Class<?>> REGISTERED = new ArrayList<>();

    public static void register(Class<?> configClass) {
        REGISTERED.add(configClass);
    }
}
