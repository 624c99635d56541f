/*
 * Replaces Mob Amputation's client render handlers for living entities with versions that also
 * hide armor. Before a biped or player entity with a detached part renders, the pre handler hides
 * the matching main-model parts. It also swaps those parts in the first armor layer's two models
 * for an empty model, saving the originals in static ModelGib fields. The post handler restores
 * the saved parts and makes the main-model parts visible again. The pair relies on pre-then-post
 * order for the same entity, since post reads whatever the last pre call saved; both cancel the
 * original handlers.
 */
package peltaro.ourotweaker.mixin.mod.mobamputation;

import java.util.HashMap;

import me.ichun.mods.mobamputation.client.core.EventHandlerClient;
import me.ichun.mods.mobamputation.client.entity.EntityGib;
import me.ichun.mods.mobamputation.client.render.ModelGib;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerArmorBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import peltaro.ourotweaker.mixin.LayerArmorBaseAccessor;
import peltaro.ourotweaker.mixin.RenderLivingBaseAccessor;

@Mixin(value = EventHandlerClient.class, remap = false)
public class EventHandlerClientMixin {
    /**
     * Shadows the original handler's map from entity to gib array; indices 0, 1 and 2 drive the
     * head, left arm and right arm handling below.
     */
    @Shadow
    public HashMap<EntityLivingBase, EntityGib[]> amputationMap;

    /**
     * Hides amputated biped parts, including the armor layer parts, and replaces the original handler.
     */
    @Inject(method = "onRenderLivingPre", at = @At("HEAD"), cancellable = true)
    private void injectOnRenderLivingPre(RenderLivingEvent.Pre event, CallbackInfo ci) {
        // Entities with no entry skip all work, but the original handler is still cancelled at the
        // end.
        EntityGib[] gibs = amputationMap.get(event.getEntity());
        if (gibs != null) {
            boolean gibbed = false;
            // Only the first three gibs are checked, since only the head and two arms are handled;
            // any one detached is enough.
            for (int i = 0; i <= 2; i++) {
                if (!gibs[i].attached) {
                    gibbed = true;
                    break;
                }
            }
            // Other renderers are left untouched even when the entity has detached parts.
            if (gibbed && (event.getRenderer() instanceof RenderBiped || event.getRenderer() instanceof RenderPlayer)) {
                ModelBase model = ((RenderLivingBaseAccessor) event.getRenderer()).getMainModel();
                ModelBiped bipedPass1 = null;
                ModelBiped bipedPass2 = null;

                // Only the first LayerArmorBase in the layer list is used; if there is none, both
                // armor models stay null and nothing is hidden.
                for (int i = 0; i < ((RenderLivingBaseAccessor) event.getRenderer()).getLayerRenderers().size(); i++) {
                    LayerRenderer layer = ((RenderLivingBaseAccessor) event.getRenderer()).getLayerRenderers().get(i);
                    if (layer instanceof LayerArmorBase) {
                        LayerArmorBaseAccessor<ModelBiped> armor = (LayerArmorBaseAccessor<ModelBiped>) layer;

                        bipedPass1 = armor.getModelLeggings();
                        bipedPass2 = armor.getModelArmor();
                        break;
                    }
                }
                if (model instanceof ModelBiped && bipedPass1 != null && bipedPass2 != null) {
                    ModelBiped biped = (ModelBiped) model;
                    // All eight original parts are saved before any swap, whichever gibs are
                    // detached, so the post handler can restore every slot unconditionally.
                    ModelGib.bipedHead1 = bipedPass1.field_78116_c;
                    ModelGib.bipedHeadwear1 = bipedPass1.field_178720_f;
                    ModelGib.bipedLeftArm1 = bipedPass1.field_178724_i;
                    ModelGib.bipedRightArm1 = bipedPass1.field_178723_h;
                    ModelGib.bipedHead2 = bipedPass2.field_78116_c;
                    ModelGib.bipedHeadwear2 = bipedPass2.field_178720_f;
                    ModelGib.bipedLeftArm2 = bipedPass2.field_178724_i;
                    ModelGib.bipedRightArm2 = bipedPass2.field_178723_h;
                    // Gib 0 hides the head and headwear on the main model by visibility, and on
                    // both armor models by replacing the part with the shared empty model.
                    if (!gibs[0].attached) {
                        biped.field_78116_c.field_78806_j = false;
                        biped.field_178720_f.field_78806_j = false;

                        bipedPass2.field_178720_f = ModelGib.emptyModel;
                        bipedPass1.field_178720_f = ModelGib.emptyModel;
                        bipedPass2.field_78116_c = ModelGib.emptyModel;
                        bipedPass1.field_78116_c = ModelGib.emptyModel;
                    }
                    if (!gibs[1].attached) {
                        biped.field_178724_i.field_78806_j = false;
                        // Chained assignment puts the same empty model into both armor passes.
                        bipedPass1.field_178724_i = bipedPass2.field_178724_i = ModelGib.emptyModel;
                    }
                    if (!gibs[2].attached) {
                        biped.field_178723_h.field_78806_j = false;
                        bipedPass1.field_178723_h = bipedPass2.field_178723_h = ModelGib.emptyModel;
                    }

                }
            }
        }
        // Cancelling unconditionally means the original handler never runs for any entity.
        ci.cancel();
    }

    /**
     * Restores the biped and armor layer parts hidden before rendering, and replaces the original handler.
     */
    @Inject(method = "onRenderLivingPost", at = @At("HEAD"), cancellable = true)
    private void injectOnRenderLivingPost(RenderLivingEvent.Post event, CallbackInfo ci) {
        // Post repeats the pre handler's gating, so it restores only when pre would have saved,
        // provided the map and layers don't change between the two events.
        EntityGib[] gibs = amputationMap.get(event.getEntity());
        if (gibs != null) {
            boolean gibbed = false;
            for (int i = 0; i <= 2; i++) {
                if (!gibs[i].attached) {
                    gibbed = true;
                    break;
                }
            }
            if (gibbed && (event.getRenderer() instanceof RenderBiped || event.getRenderer() instanceof RenderPlayer))
            {
                ModelBase model = ((RenderLivingBaseAccessor) event.getRenderer()).getMainModel();
                ModelBiped bipedPass1 = null;
                ModelBiped bipedPass2 = null;

                for (int i = 0; i < ((RenderLivingBaseAccessor) event.getRenderer()).getLayerRenderers().size(); i++) {
                    LayerRenderer layer = ((RenderLivingBaseAccessor) event.getRenderer()).getLayerRenderers().get(i);
                    if(layer instanceof LayerArmorBase)
                    {
                        LayerArmorBaseAccessor<ModelBiped> armor = (LayerArmorBaseAccessor<ModelBiped>) layer;

                        bipedPass1 = armor.getModelLeggings();
                        bipedPass2 = armor.getModelArmor();
                        break;
                    }
                }


                if (model instanceof ModelBiped && bipedPass1 != null && bipedPass2 != null) {
                    ModelBiped biped = (ModelBiped) model;
                    // These static fields hold the parts saved by the most recent pre handler
                    // call; writing them back undoes the empty-model swaps.
                    bipedPass1.field_78116_c = ModelGib.bipedHead1;
                    bipedPass1.field_178720_f = ModelGib.bipedHeadwear1;
                    bipedPass1.field_178724_i = ModelGib.bipedLeftArm1;
                    bipedPass1.field_178723_h = ModelGib.bipedRightArm1;
                    bipedPass2.field_78116_c = ModelGib.bipedHead2;
                    bipedPass2.field_178720_f = ModelGib.bipedHeadwear2;
                    bipedPass2.field_178724_i = ModelGib.bipedLeftArm2;
                    bipedPass2.field_178723_h = ModelGib.bipedRightArm2;
                    // All four main-model parts are made visible again, not only the hidden ones,
                    // since the pre handler records no per-part state.
                    biped.field_78116_c.field_78806_j = true;
                    biped.field_178720_f.field_78806_j = true;
                    biped.field_178724_i.field_78806_j = true;
                    biped.field_178723_h.field_78806_j = true;
                }
            }
        }
        ci.cancel();

    }
}
