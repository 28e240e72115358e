/*
 * Draws the flying sword as a fixed item model followed by three fading copies trailing behind it
 * along its direction of motion. Each of the four passes pushes the matrix stack and offsets
 * backwards, then applies the interpolated yaw, the interpolated pitch and fixed turns. It then
 * scales, renders the item and pops the stack, so no transform carries over between passes. Trail
 * passes use one constant light value and a wrapping buffer that forces a translucent layer and
 * scales vertex alpha.
 */
package com.calvafen.skill.common.entities.flyingsword;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.calvafen.skillcore.libs.util.AlphaVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

public class FlyingSwordRenderer extends EntityRenderer<FlyingSwordEntity> {

    public FlyingSwordRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_225623_a_(FlyingSwordEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // A new stack of one fixed item is drawn every frame, whatever weapon item the entity
        // holds.
        ItemStack displayStack = new ItemStack(Items.field_151010_B);
        // Interpolating between the previous and current angles by partialTicks smooths the
        // rotation between ticks.
        float yaw = MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z);
        float pitch = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);

        // The direction is normalized so that trail spacing does not depend on speed.
        Vector3d motion = entity.func_213322_ci().func_72432_b();

        // 拖影残像绘制循环
        for (int t = 0; t <= 3; t++) {
            matrixStack.func_227860_a_();

            // 错位叠加
            double trailOffset = t * -0.6F;
            // Each copy sits 0.6 further back than the last, so pass 2 is offset by -1.2. The
            // translation comes before the rotations, so it runs along the motion direction rather
            // than along the sword's local axes.
            matrixStack.func_227861_a_(motion.field_72450_a * trailOffset, motion.field_72448_b * trailOffset, motion.field_72449_c * trailOffset);

            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(yaw - 180.0F));
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(pitch));
            // The fixed 90, 180 and 135 degree turns follow the yaw and pitch. Rotations do not
            // commute, so reordering any of these changes the pose.
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90.0F));
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(135.0F));

            // Pass 0 keeps the caller's buffer and light; only trail passes replace them.
            IRenderTypeBuffer currentBuffer = buffer;
            int renderLight = packedLight;

            // 渲染残像
            if (t > 0){
                // The lambda below ignores the render type it is asked for and always returns the
                // translucent layer, wrapped so vertex alpha is scaled by this pass's targetAlpha.
                renderLight = 0xF000F0;
                // 计算残像的透明度，越靠后的部分越透明 (0.75, 0.5, 0.25)
                float targetAlpha = Math.max(0.0F,1.0F - (t * 0.25F));

                // 残像部分体积稍微缩小一点点，产生先进后出的厚重感
                float scaleDown = 1.0F - (t * 0.2F);

                // Trail scales are 0.8, 0.6 and 0.4, and the base 1.5 below multiplies them to
                // 1.2, 0.9 and 0.6.
                matrixStack.func_227862_a_(scaleDown,scaleDown,scaleDown);

                // 重写 Buffer 代理，实时控制物品渲染的透明度
                currentBuffer = renderType -> {
                    // 强行获取支持半透明混合的渲染层
                    RenderType translucentType = RenderType.func_228642_d_(PlayerContainer.field_226615_c_);
                    // 返回我们自制的带有透明度修改功能的顶点构建器
                    return new AlphaVertexBuilder(buffer.getBuffer(translucentType),targetAlpha);
                };

            }
            // 物体基准缩放
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);

            // 开始渲染
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(
                    displayStack,
                    ItemCameraTransforms.TransformType.FIXED,
                    renderLight,
                    OverlayTexture.field_229196_a_,
                    matrixStack,
                    currentBuffer
            );
            // This pop matches the push at the top of the pass.
            matrixStack.func_227865_b_();
        }

        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(FlyingSwordEntity entity) {
        return null;
    }

    @Override
    public boolean func_225626_a_(FlyingSwordEntity entity, ClippingHelper clippingHelper, double x, double y, double z) {
        // Returning true for any clipping helper means this check never culls the sword or its
        // offset trail.
        return true;
    }
}
