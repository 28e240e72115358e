// Stand-in for Minecraft 1.20's net.minecraft.client.model.geom.ModelPart: the 1.20 name of ModelRenderer.
package net.minecraft.client.model.geom;

public class ModelPart extends net.minecraft.client.renderer.model.ModelRenderer {
    public ModelPart(String name) { super(name); }
}
