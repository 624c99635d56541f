// Stand-in for Minecraft's BufferBuilder: collects the vertices of quads.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder {
    final List<double[]> vertices = new ArrayList<>();
    private double[] vertex;

    /** Starts drawing; the stand-in draws quads (mode 7) only. */
    public void func_181668_a(int mode, String format) {
        vertices.clear();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        vertex = new double[] {x, y, z};
        return this;
    }

    public void func_181675_d() {
        vertices.add(vertex);
    }
}
