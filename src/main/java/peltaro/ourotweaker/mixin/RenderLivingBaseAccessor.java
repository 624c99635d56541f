/*
 * Mixin accessor that reads a living-entity renderer's main model and its list of layer renderers,
 * for use by code outside the renderer class.
 */
package peltaro.ourotweaker.mixin;

import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RenderLivingBase.class)
public interface RenderLivingBaseAccessor {
	@Accessor("mainModel")
	ModelBase getMainModel();

	@Accessor("layerRenderers")
	List<LayerRenderer<?>> getLayerRenderers();
}
