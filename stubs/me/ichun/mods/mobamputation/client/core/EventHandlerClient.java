// Stand-in for Mob Amputation's client handler: hides cut-off parts (head, left arm, right arm)
// of an entity's biped model while it renders.
package me.ichun.mods.mobamputation.client.core;

import java.util.HashMap;

import me.ichun.mods.mobamputation.client.entity.EntityGib;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;

public class EventHandlerClient {
    public HashMap<EntityLivingBase, EntityGib[]> amputationMap = new HashMap<>();

    public void onRenderLivingPre(RenderLivingEvent.Pre<EntityLivingBase> event) {
        EntityGib[] gibs = amputationMap.get(event.getEntity());
        if (gibs != null && event.getRenderer().func_177087_b() instanceof ModelBiped) {
            ModelBiped model = (ModelBiped) event.getRenderer().func_177087_b();
            model.field_78116_c.field_78806_j = model.field_178720_f.field_78806_j = gibs[0].attached;
            model.field_178724_i.field_78806_j = gibs[1].attached;
            model.field_178723_h.field_78806_j = gibs[2].attached;
        }
    }

    public void onRenderLivingPost(RenderLivingEvent.Post<EntityLivingBase> event) {
        if (amputationMap.containsKey(event.getEntity()) && event.getRenderer().func_177087_b() instanceof ModelBiped) {
            ModelBiped model = (ModelBiped) event.getRenderer().func_177087_b();
            model.field_78116_c.field_78806_j = model.field_178720_f.field_78806_j = true;
            model.field_178724_i.field_78806_j = model.field_178723_h.field_78806_j = true;
        }
    }
}
