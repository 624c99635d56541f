// Stand-in for Minecraft's GlStateManager: keeps the colour that drawing reads.
package net.minecraft.client.renderer;

public class GlStateManager {
    private static final float[] COLOR = {1, 1, 1, 1};

    // Blending and textures don't change the quads kept.
    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_179090_x() {
    }

    public static void func_179098_w() {
    }

    public static void func_187428_a(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha) {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
        COLOR[0] = red;
        COLOR[1] = green;
        COLOR[2] = blue;
        COLOR[3] = alpha;
    }

    /** The current colour as ARGB. */
    static int color() {
        int argb = 0;
        for (int i : new int[] {3, 0, 1, 2}) {
            argb = argb << 8 | Math.round(COLOR[i] * 255);
        }
        return argb;
    }

    public enum SourceFactor {
        SRC_ALPHA, ONE
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA, ZERO
    }
}
