/*
 * Draws the phantom dragon as a see-through, half-size EnderDragon model facing the projectile's
 * flight direction. It borrows the EnderDragon copy that PhantomDragonEntity builds on the client
 * and draws it through Minecraft.m_91087_().m_91290_(). That call gets a buffer source whose every
 * buffer is one wrapper around a DRAGON_TEXTURE buffer. The wrapper passes vertex data through
 * unchanged except colour, where alpha is held constant.
 */
package com.calvafen.skill.common.entities.dragon;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

// Renders the Ender Dragon model semi-transparently.
public class PhantomDragonRenderer extends EntityRenderer<PhantomDragonEntity> {

    private static final ResourceLocation DRAGON_TEXTURE = new ResourceLocation("textures/entity/enderdragon/dragon.png");

    public PhantomDragonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager);
    }

    @Override
    public void m_7392_(PhantomDragonEntity entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        // The copy exists only after the entity's first client-side update, so frames before that
        // draw nothing.
        if (entity.dummyDragon == null) return;

        float currentYaw = Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_());
        float currentPitch = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());

        matrixStack.m_85836_();

        // 按实体朝向旋转
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - currentYaw));
        matrixStack.m_252781_(Axis.f_252529_.m_252977_(currentPitch));

        float scale = 0.5F; // 模型缩放
        matrixStack.m_85841_(scale, scale, scale);

        // 【透明渲染：包装顶点消费者，改写 alpha】
        VertexConsumer originalBuilder = buffer.m_6299_(RenderType.m_110470_(DRAGON_TEXTURE));
        VertexConsumer alphaBuilder = new VertexConsumer() {
            @Override
            public VertexConsumer m_5483_(double x, double y, double z) { return originalBuilder.m_5483_(x, y, z); }

            @Override
            public VertexConsumer m_6122_(int r, int g, int b, int a) { return originalBuilder.m_6122_(r, g, b, 100); } // 强制 alpha 为 100

            @Override
            public VertexConsumer m_7421_(float u, float v) { return originalBuilder.m_7421_(u, v); }

            @Override
            public VertexConsumer m_7122_(int u, int v) { return originalBuilder.m_7122_(u, v); }

            @Override
            public VertexConsumer m_7120_(int u, int v) { return originalBuilder.m_7120_(u, v); }

            @Override
            public VertexConsumer m_5601_(float x, float y, float z) { return originalBuilder.m_5601_(x, y, z); }

            @Override
            public void m_5752_() { originalBuilder.m_5752_(); }

            @Override
            public void m_7404_(int r, int g, int b, int a) { /* Ignore default colors */ }

            @Override
            public void m_141991_() { /* Ignore */ }
        };

        // 所有渲染类型都使用半透明包装
        MultiBufferSource wrapperBuffer = new MultiBufferSource() {
            @Override
            public VertexConsumer m_6299_(RenderType type) {
                // Handing back the same wrapper for every type means any layer the model asks for,
                // whatever texture it names, is drawn with DRAGON_TEXTURE and the constant alpha.
                return alphaBuilder;
            }
        };

        Minecraft.m_91087_().m_91290_().m_114384_(entity.dummyDragon, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, matrixStack, wrapperBuffer, packedLight);

        matrixStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(PhantomDragonEntity entity) {
        // Matches the texture bound to the buffer that the wrapper writes into.
        return DRAGON_TEXTURE;
    }
}
