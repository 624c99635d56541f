// Stand-in for FantasticLib's ReflectionTool: lookups by any of several names; a null class fails.
package com.fantasticsource.tools;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionTool {
    public static Field getField(boolean printFound, Class classType, String... possibleFieldnames) {
        for (String name : possibleFieldnames) {
            try {
                Field field = classType.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // try the next name
            }
        }
        return null;
    }

    public static Method getMethod(boolean printFound, Class classType, Class[] paramTypes, String... possibleMethodNames) {
        for (String name : possibleMethodNames) {
            try {
                Method method = classType.getDeclaredMethod(name, paramTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // try the next name
            }
        }
        return null;
    }

    public static Class getInternalClass(Class classType, String... possibleInternalClassNames) {
        for (Class inner : classType.getDeclaredClasses()) {
            for (String name : possibleInternalClassNames) {
                if (inner.getSimpleName().equals(name)) {
                    return inner;
                }
            }
        }
        return null;
    }
}
