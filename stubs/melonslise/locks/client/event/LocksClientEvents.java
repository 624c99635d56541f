// Stand-in for Locks' client events: outlines the selected block after the world is rendered.
package melonslise.locks.client.event;

import melonslise.locks.common.capability.ISelection;
import melonslise.locks.common.init.LocksCapabilities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.RenderWorldLastEvent;

public class LocksClientEvents {
    public static void onRenderWorld(RenderWorldLastEvent event) {
        ISelection select = Minecraft.func_71410_x().field_71439_g.getCapability(LocksCapabilities.SELECTION, null);
        BlockPos pos = select.get();
        if (pos == null) {
            return;
        }
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        buffer.func_181662_b(pos.func_177958_n(), pos.func_177956_o(), 0).func_181675_d();
        buffer.func_181662_b(pos.func_177958_n() + 1, pos.func_177956_o(), 0).func_181675_d();
        buffer.func_181662_b(pos.func_177958_n() + 1, pos.func_177956_o() + 1, 0).func_181675_d();
        buffer.func_181662_b(pos.func_177958_n(), pos.func_177956_o() + 1, 0).func_181675_d();
        Tessellator.func_178181_a().func_78381_a();
    }
}
