// Stand-in for Minecraft's living entity renderer: its model and layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public class RenderLivingBase<T extends EntityLivingBase> {
    protected ModelBase mainModel;
    protected List<LayerRenderer<?>> layerRenderers = new ArrayList<>();

    public RenderLivingBase(ModelBase model) {
        mainModel = model;
    }

    public ModelBase func_177087_b() {
        return mainModel;
    }

    /**
     * Returns nothing here; Minecraft's addLayer returns whether the layer was added.
     */
    public void func_177094_a(LayerRenderer<?> layer) {
        layerRenderers.add(layer);
    }
}
