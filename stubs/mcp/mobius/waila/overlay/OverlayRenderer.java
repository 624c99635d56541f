// Stand-in for Hwyla's OverlayRenderer: draws the current tooltip in Hwyla's box each frame.
package mcp.mobius.waila.overlay;

import mcp.mobius.waila.api.event.WailaRenderEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

public class OverlayRenderer {
    /** Hwyla's box colours: background and border gradient. */
    public static final int BACKGROUND = 0xF0100010, GRADIENT_TOP = 0x505000FF, GRADIENT_BOTTOM = 0x5028007F;

    public static void renderOverlay() {
        Minecraft mc = Minecraft.func_71410_x();
        Tooltip tooltip = WailaTickHandler.instance().tooltip;
        if (tooltip == null || mc.field_71462_r != null || mc.field_71441_e == null || !Minecraft.func_71382_s()) {
            return;
        }
        renderOverlay(tooltip);
    }

    public static void renderOverlay(Tooltip tooltip) {
        // The event is only built and read back here, never posted to a bus, so nothing can move,
        // resize or cancel the box; Hwyla posts it on Forge's event bus and skips drawing when it
        // is cancelled.
        WailaRenderEvent.Pre event = new WailaRenderEvent.Pre(tooltip.x, tooltip.y, tooltip.width, tooltip.height);
        drawTooltipBox(event.getX(), event.getY(), event.getWidth(), event.getHeight(), BACKGROUND, GRADIENT_TOP, GRADIENT_BOTTOM);
        tooltip.draw();
    }

    public static void drawTooltipBox(int x, int y, int w, int h, int bg, int grad1, int grad2) {
        drawRect(x, y, x + w, y + h, bg);
        drawRect(x, y, x + w, y + 1, grad1);
        drawRect(x, y + h - 1, x + w, y + h, grad2);
    }

    private static void drawRect(int left, int top, int right, int bottom, int color) {
        GlStateManager.func_179131_c((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, (color >>> 24) / 255F);
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        buffer.func_181662_b(left, bottom, 0).func_181675_d();
        buffer.func_181662_b(right, bottom, 0).func_181675_d();
        buffer.func_181662_b(right, top, 0).func_181675_d();
        buffer.func_181662_b(left, top, 0).func_181675_d();
        Tessellator.func_178181_a().func_78381_a();
    }
}
