// Stand-in for Minecraft's Tessellator: keeps each quad drawn, with its colour, instead of drawing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();
    public final List<Quad> drawn = new ArrayList<>();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /** Draws what the buffer holds. */
    public void func_78381_a() {
        for (int i = 0; i + 3 < buffer.vertices.size(); i += 4) {
            drawn.add(new Quad(buffer.vertices.subList(i, i + 4), GlStateManager.color()));
        }
        buffer.vertices.clear();
    }

    /** A drawn quad: its bounds on screen (x and y) and its ARGB colour. */
    public static class Quad {
        public double left = Double.MAX_VALUE, top = Double.MAX_VALUE, right = -Double.MAX_VALUE, bottom = -Double.MAX_VALUE;
        public final int color;

        Quad(List<double[]> vertices, int color) {
            for (double[] vertex : vertices) {
                left = Math.min(left, vertex[0]);
                right = Math.max(right, vertex[0]);
                top = Math.min(top, vertex[1]);
                bottom = Math.max(bottom, vertex[1]);
            }
            this.color = color;
        }
    }
}
