// Stand-in for Minecraft's ModelRenderer, a model part: drawn only while shown.
package net.minecraft.client.model;

public class ModelRenderer {
    public boolean field_78806_j = true;
}
