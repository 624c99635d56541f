// Stand-in for Hwyla's tick handler: the tooltip for what the player looks at, or null.
package mcp.mobius.waila.overlay;

public class WailaTickHandler {
    private static final WailaTickHandler INSTANCE = new WailaTickHandler();
    public Tooltip tooltip;

    public static WailaTickHandler instance() {
        return INSTANCE;
    }
}
