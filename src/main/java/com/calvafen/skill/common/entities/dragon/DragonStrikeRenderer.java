/*
 * Draws each strike as two EnderDragon models orbiting on opposite sides of its flight line. One
 * EnderDragon copy, made on first use, is shared by every strike this renderer draws. Before
 * drawing, its age is moved to the strike's f_19797_ and its own m_8119_ is run step by step, so
 * the model animates. The copy is then drawn twice through Minecraft.m_91087_().m_91290_(), under
 * rotations built from the strike's interpolated yaw and pitch.
 */
package com.calvafen.skill.common.entities.dragon;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

/**
 * 【龙影袭击】专属渲染器
 * 渲染 2 条原版末影龙模型围绕实体旋转
 */
public class DragonStrikeRenderer extends EntityRenderer<DragonStrikeEntity> {

    /**
     * Reused across frames and across strikes, so its age always follows the strike drawn last.
     */
    private EnderDragon dummyDragon;

    public DragonStrikeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager);
    }

    @Override
    public void m_7392_(DragonStrikeEntity entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        if (this.dummyDragon == null) {
            this.dummyDragon = EntityType.f_20565_.m_20615_(entity.m_9236_());
        }

        // 1. 【动画同步】让假龙的 tick 追上实体
        // A strike younger than the dummy (a later strike) winds it back to that strike's age.
        if (this.dummyDragon.f_19797_ > entity.f_19797_) this.dummyDragon.f_19797_ = entity.f_19797_;
        // Catching up costs one update per missing count: a strike at f_19797_ 10 with the copy at
        // 7 runs three passes, setting z to 16, 18 and 20 before each update.
        while (this.dummyDragon.f_19797_ < entity.f_19797_) {
            // The dummy steps forward, one tick per pass, until its age reaches the entity's.
            this.dummyDragon.f_19797_++;
            this.dummyDragon.m_6034_(0, 0, this.dummyDragon.f_19797_ * 2.0D); // 每 tick 前移 2 格的伪位置，用于驱动巨龙动画
            this.dummyDragon.m_146922_(0);
            this.dummyDragon.f_19859_ = 0;
            // Exceptions from the copy's update are swallowed so that they cannot abort the frame.
            try {
                this.dummyDragon.m_8119_();
            } catch (Exception ignored) {
            }
        }

        float time = entity.f_19797_ + partialTicks;
        float currentYaw = Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_());
        float currentPitch = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());

        // 2. 【两条龙环绕旋转】
        float rotationSpeed = 20.0F;
        float radius = 4.5F;
        float scale = 0.8F;

        for (int i = 0; i < 2; i++) {
            matrixStack.m_85836_();

            // 面朝实体的移动方向
            matrixStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - currentYaw));
            matrixStack.m_252781_(Axis.f_252529_.m_252977_(currentPitch));

            // 绕前进轴公转
            float angle = time * rotationSpeed + i * 180.0F;
            matrixStack.m_252781_(Axis.f_252403_.m_252977_(angle));
            matrixStack.m_85837_(0.0D, radius, 0.0D);

            // 额外 15 度俯仰倾斜
            matrixStack.m_252781_(Axis.f_252529_.m_252977_(15.0F));

            // Scaling after the 4.5 offset shrinks only the model, not the orbit radius.
            matrixStack.m_85841_(scale, scale, scale);
            Minecraft.m_91087_().m_91290_().m_114384_(this.dummyDragon, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, matrixStack, buffer, packedLight);

            // Popping per dragon means the second pass starts again from the caller's pose.
            matrixStack.m_85849_();
        }

        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(DragonStrikeEntity entity) {
        return null; // 原版末影龙渲染器已经包含所有贴图逻辑
    }
}
