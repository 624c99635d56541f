// Stand-in for Minecraft's vertex formats: a name each.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final String field_181705_e = "POSITION";
}
