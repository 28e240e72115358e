/*
 * Draws the shield entity's display item as a spinning, bobbing, translucent ring of swords. The
 * ring's radius, height, scale and opacity grow after spawn and shrink over the 20 retract ticks.
 * All inputs come from the entity's synced data plus its client-side retract counter.
 */
package com.calvafen.skill.common.entities.swordshield;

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

public class SwordShieldRenderer extends EntityRenderer<SwordShieldEntity> {
    public SwordShieldRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_225623_a_(SwordShieldEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        ItemStack displayStack = entity.getDisplayItem();
        // Returns before anything is pushed, so an empty stack leaves the matrix stack balanced.
        if (displayStack.func_190926_b()) {
            return;
        }
        matrixStack.func_227860_a_();
        int swordCount = entity.getSwordCount();
        float radius = entity.getRadius();
        float timeAlive = entity.field_70173_aa + partialTicks;
        // Four degrees per tick, one full turn every 90 ticks.
        float globalRotation = timeAlive * 4.0F;

        for (int i = 0; i < swordCount; ++i) {
            matrixStack.func_227860_a_();
            // Spacing is even, e.g. three swords sit 120 degrees apart; with a count of zero the
            // loop never runs.
            float angle = i * (360.0F / swordCount) + globalRotation;
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(angle));
            float retractTime = entity.getRetractTicks() + partialTicks;
            // Progress grows from zero at spawn or falls from 1 to 0 during retraction. Squaring
            // eases it, e.g. progress 0.5 gives a quarter of the full radius; the caps below hold
            // values once progress passes 1.
            float progress = entity.isRetracting() ? Math.max(0.0F, 1.0F - retractTime / 20.0F) : timeAlive / 20.0F;
            float currentRadius = (float) Math.min(radius, Math.pow(progress, 2.0) * radius);
            float currentY = (float) Math.min(2.0, Math.pow(progress, 2.0) * 2.0);
            float currentScale = (float) Math.min(1.5, Math.pow(progress, 2.0) * 1.5);
            // Opacity starts at 0.4 and caps at 1 once progress squared reaches 0.6.
            float alpha = (float) Math.min(1.0, Math.pow(progress, 2.0) * 1.0 + 0.4F);

            // Buffer source that draws every sword with translucency
            IRenderTypeBuffer currentBuffer = (renderType) -> {
                // Always use the translucent block-atlas render type and scale vertex alpha
                RenderType translucentType = RenderType.func_228642_d_(PlayerContainer.field_226615_c_);
                return new AlphaVertexBuilder(buffer.getBuffer(translucentType), alpha);
            };
            // Moving out before scaling keeps the ring radius unscaled, while the bob that follows
            // is scaled with the sword.
            matrixStack.func_227861_a_(0.0, currentY, currentRadius);
            matrixStack.func_227862_a_(currentScale, currentScale, currentScale);
            double bobbing = Math.sin(timeAlive * 0.15F + i) * 0.12F;
            matrixStack.func_227861_a_(0.0, bobbing, 0.0);
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(315.0F));
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(displayStack, ItemCameraTransforms.TransformType.FIXED, packedLight, OverlayTexture.field_229196_a_, matrixStack, currentBuffer);
            matrixStack.func_227865_b_();
        }
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(SwordShieldEntity entity) {
        return null;
    }

    @Override
    public boolean func_225626_a_(SwordShieldEntity entity, ClippingHelper camera, double camX, double camY, double camZ) {
        // Rendered whatever the camera sees, so the ring is not culled when the entity's own box
        // is off screen.
        return true;
    }
}
