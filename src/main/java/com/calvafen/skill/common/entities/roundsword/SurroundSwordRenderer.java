/*
 * Draws a sword entity by rendering its weapon item with the item renderer. A static sword bobs up
 * and down and turns with the entity's yaw. A flying or returning sword points along its
 * interpolated yaw and pitch and trails three smaller, fading, full-bright copies behind it along
 * its velocity.
 */
package com.calvafen.skill.common.entities.roundsword;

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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

public class SurroundSwordRenderer extends EntityRenderer<SurroundSwordEntity> {

    public SurroundSwordRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_225623_a_(SurroundSwordEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        ItemStack displayStack = entity.getWeaponItem();
        // An empty item draws nothing, and the inherited render call is skipped too.
        if (displayStack.func_190926_b()) return;
        
        int state = entity.getState();
        // Tick count plus the partial tick, so the bob moves smoothly between ticks.
        float timeAlive = entity.field_70173_aa + partialTicks;
        
        // 残影逻辑：最多渲染 3 层残影
        int trailCount = entity.isStatic() ? 0 : 3;
        
        // Pass 0 is the sword itself and passes 1 to 3 are trail copies; a static sword makes a
        // single pass.
        for (int t = 0; t <= trailCount; t++) {
            matrixStack.func_227860_a_();
            
            // 残影层级参数
            IRenderTypeBuffer currentBuffer = buffer;
            int renderLight = packedLight; // 当前层使用的光照
            
            if (state == 0) {
                // --- 环绕渲染姿态 ---
                float time = timeAlive / 20.0F;
                float speed = 10.0F;
                float center = 1.0F;
                float amplitude = 0.5F;
                // Time in seconds over a 10-second cycle gives a phase from 0 to 2π, so the sword
                // bobs between 0.5 and 1.5 blocks: at 2.5 s the phase is π/2 and the height is
                // 1.5.
                double progress = time % speed / speed * 2.0F * Math.PI;
                float currentY = (float) (center + amplitude * Math.sin(progress));
                
                matrixStack.func_227861_a_(0.0D, currentY, 0.0D);
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-entity.field_70177_z));
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-45.0F));
                
                // These zero-degree rotations leave the pose unchanged.
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(0.0F));
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0.0F));
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0.0F));
            } else {
                // --- 飞行/返回姿态 ---
                float yaw = MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z);
                float pitch = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);
                
                // 残影偏移处理
                if (t > 0) {
                    Vector3d motion = entity.func_213322_ci().func_72432_b();
                    // Copies sit 0.5, 1.0 and 1.5 blocks behind the sword, opposite the normalized
                    // velocity.
                    double trailOffset = t * -0.5F;
                    matrixStack.func_227861_a_(motion.field_72450_a * trailOffset, motion.field_72448_b * trailOffset, motion.field_72449_c * trailOffset);

                    // 幻影：全局高亮 (Full Bright)，不受光照变暗影响
                    renderLight = 0xF000F0; 

                    // 幻影：透明度随层级递减
                    float targetAlpha = Math.max(0.0F, 1.0F - t * 0.25F);

                    // 幻影：尺寸缩小
                    float scaleDown = 1.0F - (t * 0.15F);
                    matrixStack.func_227862_a_(scaleDown, scaleDown, scaleDown);

                    // 准备好带透明度的 Buffer 选择器
                    currentBuffer = (renderType) -> {
                        RenderType translucentType = RenderType.func_228642_d_(PlayerContainer.field_226615_c_);
                        return new AlphaVertexBuilder(buffer.getBuffer(translucentType), targetAlpha);
                    };
                }
                
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(yaw - 180.0F)); // Horizontal
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(pitch));           // Vertical base
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90.0F));          // Point tip forward
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));         // Flip towards velocity
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(135.0F));         // Roll for 45 degree cut
            }

            // 最终渲染
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(displayStack, ItemCameraTransforms.TransformType.FIXED, renderLight, OverlayTexture.field_229196_a_, matrixStack, currentBuffer);
            
            matrixStack.func_227865_b_();
        }
        
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(SurroundSwordEntity entity) {
        // No texture is returned because drawing goes through the item renderer.
        return null;
    }

    @Override
    public boolean func_225626_a_(SurroundSwordEntity entity, ClippingHelper clippingHelperIn, double camX, double camY, double camZ) {
        // Returns true for every camera position, so this check never skips drawing the sword.
        return true;
    }
}
