// Stand-in for Minecraft's armour layer: the leggings and body armour models.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLivingBase;

public class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
    protected T modelLeggings;
    protected T modelArmor;

    public LayerArmorBase(T modelLeggings, T modelArmor) {
        this.modelLeggings = modelLeggings;
        this.modelArmor = modelArmor;
    }
}
