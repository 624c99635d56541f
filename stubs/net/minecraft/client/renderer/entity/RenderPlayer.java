// Stand-in for Minecraft's player renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.player.EntityPlayer;

public class RenderPlayer extends RenderLivingBase<EntityPlayer> {
    /**
     * Takes its model; Minecraft's RenderPlayer builds its own.
     */
    public RenderPlayer(ModelBiped model) {
        super(model);
    }
}
