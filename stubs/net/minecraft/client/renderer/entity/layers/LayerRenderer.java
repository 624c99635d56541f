// Stand-in for Minecraft's render layer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.entity.EntityLivingBase;

public interface LayerRenderer<T extends EntityLivingBase> {
}
