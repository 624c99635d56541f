// Stand-in for Hwyla's Tooltip: its box on screen (its text isn't drawn by the stand-in renderer).
package mcp.mobius.waila.overlay;

public class Tooltip {
    final int x;
    final int y;
    final int width;
    final int height;

    public Tooltip(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void draw() {
    }
}
