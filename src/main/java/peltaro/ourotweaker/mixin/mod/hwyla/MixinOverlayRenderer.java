/*
 * Extends the Hwyla overlay with a fade-out and a restyled box. Each frame, the no-argument
 * renderOverlay first reports the current tooltip to HwylaModule. When the target is gone but
 * HwylaModule still holds a lingering tooltip, that tooltip is drawn through the Tooltip overload
 * and the original frame is cancelled. The Tooltip overload then gets HwylaModule's global alpha
 * applied to the GL colour and its background box swapped for HwylaModule's box drawing. Breaking
 * progress is drawn after the tooltip.
 */
package peltaro.ourotweaker.mixin.mod.hwyla;

import mcp.mobius.waila.api.event.WailaRenderEvent;
import mcp.mobius.waila.overlay.OverlayRenderer;
import mcp.mobius.waila.overlay.Tooltip;
import mcp.mobius.waila.overlay.WailaTickHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

import peltaro.ourotweaker.integration.hwyla.HwylaModule;

@Mixin(value = OverlayRenderer.class,remap = false)
public class MixinOverlayRenderer {
    @Inject(method = "renderOverlay()V", at = @At("HEAD"),cancellable = true)
    private static void onRenderOverlayHead(CallbackInfo ci) {
        Minecraft mc = Minecraft.func_71410_x();
        Tooltip currentTooltip = WailaTickHandler.instance().tooltip;

        // updateHUDState runs before any early return, so the module's fade state advances on
        // every frame, with or without a tooltip.
        HwylaModule.updateHUDState(currentTooltip, mc.func_184121_ak());

        // Keep drawing the last tooltip while it fades out
        if (currentTooltip == null && HwylaModule.getLingerTooltip() != null) {
            // Once alpha reaches zero the linger phase is over; returning without cancelling lets
            // the original method run as usual.
            if (HwylaModule.getGlobalAlpha() <= 0.0F)
                return;

            // No fade-out draw while a screen is open, with no world loaded, or with the HUD hidden.
            if (mc.field_71462_r != null || mc.field_71441_e == null || !Minecraft.func_71382_s())
                return;

            OverlayRenderer.renderOverlay(HwylaModule.getLingerTooltip());
            // Cancelling keeps the original body from running for this frame after the linger
            // draw.
            ci.cancel();
        }
    }

    @Inject(method = "renderOverlay(Lmcp/mobius/waila/overlay/Tooltip;)V", at = @At("HEAD"))
    private static void onRenderOverlayTooltipHead(Tooltip tooltip, CallbackInfo ci) {
        float alpha = HwylaModule.getGlobalAlpha();
        // Colour and blending are set at the head so the whole tooltip, including a lingering one,
        // is drawn at the fade alpha; without blending enabled the alpha would have no visible
        // effect.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, alpha);
        GlStateManager.func_179147_l();
    }

    /**
     * Replaces the tooltip background box with the custom box renderer.
     */
    @Redirect(method = "renderOverlay(Lmcp/mobius/waila/overlay/Tooltip;)V",
            at = @At(value = "INVOKE",
                    target = "Lmcp/mobius/waila/overlay/OverlayRenderer;drawTooltipBox(IIIIIII)V"))
    private static void redirectDrawTooltipBox(int x, int y, int w, int h, int bg, int grad1, int grad2) {
        HwylaModule.drawModernTooltipBox(x, y, w, h, bg, grad1, grad2);
    }

    /**
     * Inject after tooltip.draw() to render block breaking progress.
     */
    @Inject(method = "renderOverlay(Lmcp/mobius/waila/overlay/Tooltip;)V",
            at = @At(value = "INVOKE",
                    target = "Lmcp/mobius/waila/overlay/Tooltip;draw()V",
                    shift = At.Shift.AFTER),
            locals = LocalCapture.CAPTURE_FAILSOFT)
    private static void onDrawTooltip(Tooltip tooltip, CallbackInfo ci, WailaRenderEvent.Pre event) {
        // The captured Pre event supplies the box position and size; with CAPTURE_FAILSOFT this
        // hook is skipped rather than crashing if the locals don't match.
        HwylaModule.renderBreakingProgress(
                event.getX(), event.getY(),
                event.getWidth(), event.getHeight(),
                Minecraft.func_71410_x().func_184121_ak());
    }
}
