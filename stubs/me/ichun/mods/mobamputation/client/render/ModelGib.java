// Stand-in for Mob Amputation's gib model statics.
package me.ichun.mods.mobamputation.client.render;

import net.minecraft.client.model.ModelRenderer;

public class ModelGib {
    public static ModelRenderer bipedHead1, bipedHeadwear1, bipedLeftArm1, bipedRightArm1;
    public static ModelRenderer bipedHead2, bipedHeadwear2, bipedLeftArm2, bipedRightArm2;
    public static ModelRenderer emptyModel = new ModelRenderer();
}
