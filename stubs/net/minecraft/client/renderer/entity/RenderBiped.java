// Stand-in for Minecraft's biped renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;

public class RenderBiped<T extends EntityLivingBase> extends RenderLivingBase<T> {
    /**
     * Needs no render manager or shadow size, unlike Minecraft's.
     */
    public RenderBiped(ModelBiped model) {
        super(model);
    }
}
