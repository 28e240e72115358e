/*
 * Draws the circle's display item as swordCount copies spaced evenly on a rotating ring, reading
 * only the entity's synced values and its age. Over the first 20 ticks the ring grows in radius,
 * height, size and opacity along a squared curve, then the swords bob and spin. In the last 6
 * ticks before the synced lifetime runs out, each sword tilts and plunges downward, with three
 * fading full-bright copies trailing behind it. Culling is disabled so the ring stays drawn while
 * it follows the owner.
 */
package com.calvafen.skill.common.entities.swordcircle;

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
import net.minecraft.util.math.vector.Vector3f;

public class SwordCircleRenderer extends EntityRenderer<SwordCircleEntity> {

    public SwordCircleRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_225623_a_(SwordCircleEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        ItemStack displayStack = entity.getDisplayItem();
        if (displayStack.func_190926_b()) return;

        matrixStack.func_227860_a_();
        
        int swordCount = entity.getSwordCount();
        float radius = entity.getRadius();

        // Age in fractional ticks drives every animation so motion stays smooth between ticks; the
        // whole ring turns 4 degrees per tick.
        float timeAlive = entity.field_70173_aa + partialTicks;
        float globalRotation = timeAlive * 4.0F; // steady rotation speed
        
        // Synced total minus age: for example, a total of 40 at age 37.5 leaves 2.5, which is
        // inside the 6-tick strike window.
        float timeLeft = entity.getLifeTicks() - timeAlive;
        float strikeDuration = 6.0F;

        for (int i = 0; i < swordCount; i++) {
            matrixStack.func_227860_a_();
            // With 3 swords the base angles are 0, 120 and 240 degrees plus the shared rotation;
            // each sword is placed by turning about Y and then pushing out along Z.
            float angle = i * (360.0f / swordCount) + globalRotation;
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(angle));
            
            // The squared curve makes the growth slow at first: at age 10 the progress is 0.5,
            // squared 0.25, so with radius 2 the sword sits at radius 0.5, height 2, scale 0.375
            // and alpha 0.65. From age 20 everything is capped at the full radius, height 5, scale
            // 1.5 and alpha 1.
            float radiusProgress = timeAlive / 20.0F; // Quick expansion over the first 20 ticks
            float currentRadius = (float) Math.min(radius, Math.pow(radiusProgress, 2.0) * radius);
            float currentY = (float) Math.min(4.0, Math.pow(radiusProgress, 2.0) * 4.0) + 1.0f;
            float currentScale = (float) Math.min(1.5, Math.pow(radiusProgress, 2.0) * 1.5);
            float alpha = (float) Math.min(1.0, Math.pow(radiusProgress, 2.0) * 1.0 + 0.4F);
            
            // Ignores the requested render type and always draws through the translucent
            // block-atlas type, passing this sword's alpha to AlphaVertexBuilder.
            IRenderTypeBuffer currentBuffer = renderType -> {
                RenderType translucentType = RenderType.func_228642_d_(PlayerContainer.field_226615_c_);
                return new AlphaVertexBuilder(buffer.getBuffer(translucentType), alpha);
            };
            
            matrixStack.func_227861_a_(0, currentY, currentRadius);
            matrixStack.func_227862_a_(currentScale, currentScale, currentScale);
            
            if (timeLeft <= strikeDuration) {
                // Calculate normalized progress for the strike: 0.0 (start) to 1.0 (impact)
                float progress = Math.max(0.0F, 1.0F - (timeLeft / strikeDuration));
                
                // Draw Motion Blur Trail!
                for (int t = 0; t <= 3; t++) {
                    matrixStack.func_227860_a_();
                    
                    // Offset backwards based on trail index
                    float trailProgress = Math.max(0.0F, progress - (t * 0.2F));
                    float plungeDepth = (trailProgress * trailProgress) * 4.0F; // 4 units deep
                    
                    matrixStack.func_227861_a_(0, -plungeDepth, 0);
                    matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-225.0F));
                    
                    IRenderTypeBuffer endBuffer = buffer;
                    int renderLight = packedLight;
                    
                    // Copy 0 is the sword itself, drawn with the normal light and buffer; copies 1
                    // to 3 are full-bright ghosts at alpha 0.7, 0.4 and 0.1.
                    if (t > 0) {
                        renderLight = 0xF000F0; // FULL_BRIGHT
                        float targetAlpha = Math.max(0.0F, 1.0F - (t * 0.3F));
                        endBuffer = renderType -> {
                            RenderType translucentType = RenderType.func_228642_d_(PlayerContainer.field_226615_c_);
                            return new AlphaVertexBuilder(buffer.getBuffer(translucentType), targetAlpha);
                        };
                    }
                    
                    Minecraft.func_71410_x().func_175599_af().func_229110_a_(displayStack, ItemCameraTransforms.TransformType.FIXED, renderLight, OverlayTexture.field_229196_a_, matrixStack, endBuffer);
                    
                    matrixStack.func_227865_b_();
                }
            } else {
                // Normal circling state
                double bobbing = Math.sin(timeAlive * 0.15F + i) * 0.12F;
                matrixStack.func_227861_a_(0, bobbing, 0);

                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(timeAlive * 15.0F)); // Fixed spin speed
                
                // Point the handle up and tip down for the blade
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-225.0F));
                
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(displayStack, ItemCameraTransforms.TransformType.FIXED, packedLight, OverlayTexture.field_229196_a_, matrixStack, currentBuffer);
            }
            
            matrixStack.func_227865_b_();
        }
        
        // Each push above has a matching pop before super is called, so the matrix stack is
        // returned as it was received.
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(SwordCircleEntity entity) {
        return null;
    }

    @Override
    public boolean func_225626_a_(SwordCircleEntity entity, ClippingHelper camera, double camX, double camY, double camZ) {
        return true; // Bypass culling so it doesn't disappear when moving with the player!
    }
}
