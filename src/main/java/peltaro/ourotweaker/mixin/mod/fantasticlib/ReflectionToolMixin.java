/*
 * Patches ReflectionTool's lookups so that a null class gives null instead of failing. getField is
 * replaced outright. getMethod and getInternalClass instead get a check at their head that ends
 * the call with a null return before their own bodies run. The three methods share no state, and
 * each call stands alone.
 */
package peltaro.ourotweaker.mixin.mod.fantasticlib;

import com.fantasticsource.tools.ReflectionTool;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ReflectionTool.class, remap = false)
public class ReflectionToolMixin {

	/**
	 * Searches only the fields declared by the given class; returns null for a null class or on any failure.
	 */
	@Overwrite
	public static Field getField(boolean printFound, Class classType, String... possibleFieldnames) {
		if (classType == null)
			return null;

		try {
			// Only fields declared directly on classType are scanned, so fields inherited from
			// superclasses are never found. Field order decides the result: the first declared
			// field matching any name wins, not the first name in the list.
			for (Field field : classType.getDeclaredFields()) {
				for (String name : possibleFieldnames) {
					if (field.getName().equals(name)) {
						// setAccessible lets callers read private fields; if it throws, the catch
						// below turns that into a null result.
						field.setAccessible(true);
						if (printFound) System.out.println(name);
						return field;
					}
				}
			}
			// No match, including an empty name list, also gives null.
			return null;
		} catch (Throwable throwable) {
			return null;
		}
	}

    @Inject(method = "getMethod(ZLjava/lang/Class;[Ljava/lang/Class;[Ljava/lang/String;)Ljava/lang/reflect/Method;", at = @At("HEAD"), cancellable = true)
    private static void getMethodNullCheck(boolean printFound, Class clazz, Class[] parameterTypes, String[] possibleMethodNames, CallbackInfoReturnable<Method> cir) {
        // setReturnValue cancels the original method, so a null class returns null without
        // reaching its body; a non-null class falls through unchanged.
        if(clazz == null) cir.setReturnValue(null);
    }

    @Inject(method = "getInternalClass", at = @At("HEAD"), cancellable = true)
    private static void getInternalClassNullCheck(Class clazz, String[] possibleInternalClassNames, CallbackInfoReturnable<Class<?>> cir) {
        if(clazz == null) cir.setReturnValue(null);
    }
}
