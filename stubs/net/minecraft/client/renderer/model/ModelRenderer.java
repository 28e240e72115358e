// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.model.ModelRenderer: one named model part with its show flag (both versions' flag names).
package net.minecraft.client.renderer.model;

public class ModelRenderer {
    public final String name;
    /** showModel (1.16) */
    public boolean field_78806_j = true;
    /** visible (1.20 ModelPart); a part is drawn when both flags are on. */
    public boolean f_104207_ = true;
    protected ModelRenderer(String name) { this.name = name; }
    public boolean isShown() { return field_78806_j && f_104207_; } // Stand-in helper.
}
