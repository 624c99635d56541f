/*
 * Mixin accessor exposing an armor layer's leggings and main armor models, typed as the layer's
 * model type T so callers need no casts.
 */
package peltaro.ourotweaker.mixin;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerArmorBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LayerArmorBase.class)
public interface LayerArmorBaseAccessor<T extends ModelBase> {
	@Accessor("modelLeggings")
	T getModelLeggings();
	
	@Accessor("modelArmor")
	T getModelArmor();
}
