// Stand-in for Hwyla's render event: the box a tooltip is drawn in.
package mcp.mobius.waila.api.event;

public class WailaRenderEvent {
    /**
     * Not a Forge event here; Hwyla's Pre is a cancelable Forge event.
     */
    public static class Pre extends WailaRenderEvent {
        private final int x;
        private final int y;
        private final int width;
        private final int height;

        public Pre(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
