/*
 * Fades a HUD tooltip in and out and draws a block-breaking progress bar and a flat bordered box
 * for it. updateHUDState advances the shared globalAlpha and keeps the last tooltip showing during
 * fade-out, and the two draw methods scale their colors by globalAlpha. Every shape goes through
 * drawRect as one translucent untextured rectangle.
 */
package peltaro.ourotweaker.integration.hwyla;

import mcp.mobius.waila.overlay.Tooltip;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class HwylaModule {

	private static float progressAlpha = 0.0f;
	/**
	 * Last damage seen while destroying, held so the bar keeps its length while it fades out.
	 */
	private static float lastProgress = 0.0f;
	private static float globalAlpha = 0.0f;
	private static Tooltip lingerTooltip = null;

	public static float getGlobalAlpha() {
		return globalAlpha;
	}

	public static void updateHUDState(Tooltip currentTooltip, float partialTicks) {
		boolean hasTarget = currentTooltip != null;

		if (hasTarget) {
			lingerTooltip = currentTooltip;
			// Fades in at 0.2 per partial tick, so from zero it takes about five calls with
			// partialTicks 1; fading out at 0.15 takes about seven.
			globalAlpha = Math.min(1.0f, globalAlpha + partialTicks * 0.2f);
		} else {
			globalAlpha = Math.max(0.0f, globalAlpha - partialTicks * 0.15f);
			// The tooltip is dropped only once fully faded, so getLingerTooltip keeps returning it
			// through the fade-out.
			if (globalAlpha <= 0.0f) {
				lingerTooltip = null;
			}
		}
	}

	public static Tooltip getLingerTooltip() {
		return lingerTooltip;
	}

	public static void renderBreakingProgress(int x, int y, int width, int height, float partialTicks) {
		Minecraft mc = Minecraft.func_71410_x();
		PlayerControllerMP controller = mc.field_71442_b;
		if (controller == null || mc.field_71441_e == null || mc.field_71439_g == null) return;

		boolean isDestroying = controller.field_78778_j;
		float damage = controller.field_78770_f;

		// Rises 0.15 per partial tick while destroying and falls 0.2 otherwise, clamped to 0..1.
		float alphaDelta = partialTicks * (isDestroying ? 0.15f : -0.2f);
		progressAlpha = Math.max(0.0f, Math.min(1.0f, progressAlpha + alphaDelta));

		// Once the bar has faded out with no digging, the stored progress is cleared so the next
		// dig starts from an empty bar.
		if (progressAlpha <= 0.0f && !isDestroying) {
			lastProgress = 0.0f;
			return;
		}

		if (isDestroying) {
			lastProgress = damage;
		}

		if (lastProgress <= 0.0f) return;

		// Green, or red when the player can't harvest the targeted block; the alpha byte is
		// replaced below, so only the RGB part matters here.
		int color = 0x8800FF00;
		BlockPos pos = controller.field_178895_c;
		if (pos != null) {
			IBlockState state = mc.field_71441_e.func_180495_p(pos);
			if (!state.func_177230_c().canHarvestBlock(mc.field_71441_e, pos, mc.field_71439_g)) {
				color = 0x88FF0000;
			}
		}

		float finalAlpha = progressAlpha * globalAlpha;
		// Example: progressAlpha 0.5 and globalAlpha 1 give 127 in the top byte, since 127.5 is
		// truncated.
		int alphaInt = (int) (finalAlpha * 255.0f) << 24;
		color = (color & 0x00FFFFFF) | alphaInt;

		// One-pixel bar two pixels above the box bottom, inset two pixels on each side; width 100
		// at progress 0.5 fills 48 pixels.
		int barY = y + height - 2;
		int barX = x + 2;
		int barW = width - 4;
		int barH = 1;

		drawRect(barX, barY, barX + (int)(barW * lastProgress), barY + barH, color);
	}

	public static void drawModernTooltipBox(int x, int y, int w, int h, int bg, int grad1, int grad2) {
		int modernBg = 0xCC101010;
		int modernBorder = 0xCC333333;
		// Alpha 0xCC is 204, so a globalAlpha of 0.5 scales it to 102.
		modernBg = applyAlpha(modernBg, globalAlpha);
		modernBorder = applyAlpha(modernBorder, globalAlpha);

		drawRect(x, y, x + w, y + h, modernBg);
		drawRect(x, y, x + w, y + 1, modernBorder);
		drawRect(x, y + h - 1, x + w, y + h, modernBorder);
		drawRect(x, y, x + 1, y + h, modernBorder);
		drawRect(x + w - 1, y, x + w, y + h, modernBorder);
	}

	private static int applyAlpha(int color, float alpha) {
		int a = (int) (((color >> 24) & 0xFF) * alpha);
		return (color & 0x00FFFFFF) | (a << 24);
	}

	private static void drawRect(int left, int top, int right, int bottom, int color) {
		float alpha = (color >> 24 & 255) / 255.0F;
		float red = (color >> 16 & 255) / 255.0F;
		float green = (color >> 8 & 255) / 255.0F;
		float blue = (color & 255) / 255.0F;
		GlStateManager.func_179147_l();
		GlStateManager.func_179090_x();
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		GlStateManager.func_179131_c(red, green, blue, alpha);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferbuilder = tessellator.func_178180_c();
		bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181705_e);
		bufferbuilder.func_181662_b(left, bottom, 0.0D).func_181675_d();
		bufferbuilder.func_181662_b(right, bottom, 0.0D).func_181675_d();
		bufferbuilder.func_181662_b(right, top, 0.0D).func_181675_d();
		bufferbuilder.func_181662_b(left, top, 0.0D).func_181675_d();
		tessellator.func_78381_a();
		GlStateManager.func_179098_w();
		GlStateManager.func_179084_k();
		// The tint is reset to white so later draws are not colored by it.
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
	}
}
