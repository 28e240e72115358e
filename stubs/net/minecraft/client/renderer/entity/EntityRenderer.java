// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer (both versions): render hooks of both names (the 1.16 one runs the 1.20 one), texture, culling, name tag.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.RenderLog;
import net.minecraft.client.renderer.Draw;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.joml.Vector4f;

public abstract class EntityRenderer<T extends Entity> {
    protected float field_76989_e; // shadowSize

    /** Takes a 1.20 EntityRendererProvider.Context too (it extends the manager). */
    protected EntityRenderer(EntityRendererManager manager) {
    }

    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffers, int light) { m_7392_(entity, yaw, partialTicks, PoseStack.of(ms), MultiBufferSource.of(buffers), light); } // render (1.16 name): runs the 1.20 hook.

    /** render (1.20 name): the base drawing, a line for the entity and its name tag if it has a custom name. */
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack ms, MultiBufferSource buffers, int light) {
        Vector4f p = Draw.at(ms, 0f, 0f, 0f);
        RenderLog.add("entity '" + entity.func_200600_R().getRegistryName() + "' " + entity.getClass().getSimpleName(),
                " at (" + RenderLog.num(p.x) + "," + RenderLog.num(p.y) + "," + RenderLog.num(p.z) + ")");
        if (entity.func_145818_k_()) {
            RenderLog.add("nametag '" + entity.func_145748_c_().getString() + "'");
        }
    }

    public boolean func_225626_a_(T entity, ClippingHelper camera, double camX, double camY, double camZ) { return camera.func_228957_a_(entity.func_174813_aQ()); } // shouldRender: the frustum test (everything is visible here).
    public ResourceLocation func_110775_a(T entity) { return m_5478_(entity); } // getEntityTexture (1.16 name): the 1.20 one unless overridden.
    public net.minecraft.resources.ResourceLocation m_5478_(T entity) { return null; } // getTextureLocation (1.20 name)
}
