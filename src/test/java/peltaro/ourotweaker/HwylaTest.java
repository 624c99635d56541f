/*
 * Drives Hwyla's overlay frame by frame against a fake client and checks the quads it draws. The
 * tooltip box must sit at the mod's position, and a breaking bar, green or red by harvestability,
 * must fade in. A last tooltip must keep fading out after the player looks away. fadeOut gives
 * each test a fully faded start, and breakBlock runs four frames and returns the fifth.
 */
package peltaro.ourotweaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import mcp.mobius.waila.overlay.OverlayRenderer;
import mcp.mobius.waila.overlay.Tooltip;
import mcp.mobius.waila.overlay.WailaTickHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HwylaTest
{
    @ClassRule
    public static final TemporaryFolder GAME = new TemporaryFolder();
    static final Minecraft MC = Minecraft.func_71410_x();
    static final BlockPos POS = new BlockPos(1, 64, 1);
    /**
     * Box at x 10, y 20, 104 wide and 30 high, so its edges are 10, 20, 114 and 50 in the
     * assertions.
     */
    static final Tooltip TOOLTIP = new Tooltip(10, 20, 104, 30);

    @BeforeClass
    public static void start()
    {
        Loader.instance().loadMods(GAME.getRoot());
        MC.field_71441_e = new World();
        MC.field_71439_g = new EntityPlayerSP(MC.field_71441_e);
        MC.field_71442_b = new PlayerControllerMP();
        MC.renderPartialTicks = 1;
    }

    /** Looks away, stops breaking and renders until everything has faded out. */
    @Before
    public void fadeOut()
    {
        WailaTickHandler.instance().tooltip = null;
        MC.field_71462_r = null;
        MC.field_71442_b.field_78778_j = false;
        // At 0.15 per frame, full alpha reaches zero within seven frames; ten leave margin.
        for (int i = 0; i < 10; i++)
        {
            frame();
        }
    }

    /** Renders Hwyla's overlay once and gives the quads drawn. */
    static List<Tessellator.Quad> frame()
    {
        // The shared list is cleared on each call, hence the copy returned below.
        Tessellator.func_178181_a().drawn.clear();
        OverlayRenderer.renderOverlay();
        return new ArrayList<>(Tessellator.func_178181_a().drawn);
    }

    static boolean drawn(List<Tessellator.Quad> quads, int left, int top, int right, int bottom, int color)
    {
        return quads.stream().anyMatch(q -> q.left == left && q.top == top && q.right == right && q.bottom == bottom && q.color == color);
    }

    /** Looks at a block and breaks it to 0.4 for five frames; gives the last frame's quads. */
    static List<Tessellator.Quad> breakBlock(boolean needsTool)
    {
        MC.field_71441_e.func_175656_a(POS, new Block(needsTool).func_176223_P());
        WailaTickHandler.instance().tooltip = TOOLTIP;
        MC.field_71442_b.field_78778_j = true;
        MC.field_71442_b.field_78770_f = 0.4F;
        MC.field_71442_b.field_178895_c = POS;
        for (int i = 0; i < 4; i++)
        {
            frame();
        }
        return frame();
    }

    @Test
    public void tooltipFadesInInTheModsBoxWithAGreenBreakingBar()
    {
        List<Tessellator.Quad> quads = breakBlock(false);
        // The box fills the tooltip's rectangle; the next two quads are its one-pixel top and
        // right borders.
        assertTrue(drawn(quads, 10, 20, 114, 50, 0xCC101010));
        assertTrue(drawn(quads, 10, 20, 114, 21, 0xCC333333));
        assertTrue(drawn(quads, 113, 20, 114, 50, 0xCC333333));
        // The box takes the mod's colours, so Hwyla's own BACKGROUND colour must not appear.
        assertFalse(quads.stream().anyMatch(q -> q.color == OverlayRenderer.BACKGROUND));
        // The bar has faded in for five frames: 0.75 of full alpha.
        assertTrue(drawn(quads, 12, 48, 52, 49, 191 << 24 | 0x00FF00));
    }

    @Test
    public void barIsRedForABlockThePlayerCannotHarvest()
    {
        // The same five-frame fade: 0.75 of 255 is 191.25, kept as 191, with red in place of
        // green.
        assertTrue(drawn(breakBlock(true), 12, 48, 52, 49, 191 << 24 | 0xFF0000));
    }

    @Test
    public void lastTooltipLingersWhileFadingOutButNotBehindAScreen()
    {
        breakBlock(false);
        WailaTickHandler.instance().tooltip = null;
        MC.field_71442_b.field_78778_j = false;
        // An open screen hides the overlay for this frame, yet the frame still counts as a fade
        // step, as the 0.7 below shows.
        MC.field_71462_r = new GuiScreen();
        assertTrue(frame().isEmpty());
        MC.field_71462_r = null;
        // Two fade-out steps of 0.15: 0.7 of the box's alpha 0xCC.
        assertTrue(drawn(frame(), 10, 20, 114, 50, 142 << 24 | 0x101010));
        // Four more steps take alpha through 0.55, 0.4, 0.25 and 0.1; the next would fall below
        // zero, so that frame draws nothing.
        for (int i = 0; i < 4; i++)
        {
            assertFalse(frame().isEmpty());
        }
        assertTrue(frame().isEmpty());
    }
}
