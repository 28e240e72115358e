// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.entity.LivingRenderer (1.20 LivingEntityRenderer): draws the model (one quad per shown part) in the render type it picks.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public abstract class LivingRenderer<T extends LivingEntity, M extends HumanoidModel<T>> extends EntityRenderer<T> {
    /** entityModel (1.16) and model (1.20): the same model object. */
    protected M field_77045_g;
    protected M f_115290_;

    protected LivingRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager);
        this.field_77045_g = this.f_115290_ = model;
        this.field_76989_e = shadowSize;
    }

    public M m_7200_() { return f_115290_; } // getModel

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack ms, MultiBufferSource buffers, int light) {
        // Unlike the game, no pose, animation, layers or hurt overlay are applied.
        RenderType type = func_230496_a_(entity, true, false, false);
        if (type != null) {
            field_77045_g.func_225598_a_(ms, buffers.m_6299_(type), light, OverlayTexture.field_229196_a_, 1f, 1f, 1f, 1f);
        }
        super.m_7392_(entity, yaw, partialTicks, ms, buffers, light);
    }

    /** getRenderType */
    protected RenderType func_230496_a_(T entity, boolean visible, boolean translucent, boolean glowing) {
        ResourceLocation texture = func_110775_a(entity);
        if (translucent) return RenderType.named("item_entity_translucent_cull", texture);
        // Glowing is ignored: an invisible glowing entity gets null, where the game gives an
        // outline render type.
        return visible ? RenderType.named("entity_cutout_no_cull", texture) : null;
    }
}
