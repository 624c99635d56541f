/*
 * Constants for the mod id, display name and version, used by the mod and config annotations and
 * by the logger.
 */
package peltaro.ourotweaker;

public class Reference
{
    public static final String MOD_ID = "ourotweaker";
    public static final String MOD_NAME = "OURO Tweaker";
    public static final String VERSION = "1.0.0";

    private Reference() {}
}
