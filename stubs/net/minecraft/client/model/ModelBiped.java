// Stand-in for Minecraft's ModelBiped: head, headwear and arms.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c = new ModelRenderer();
    public ModelRenderer field_178720_f = new ModelRenderer();
    public ModelRenderer field_178724_i = new ModelRenderer();
    public ModelRenderer field_178723_h = new ModelRenderer();
}
