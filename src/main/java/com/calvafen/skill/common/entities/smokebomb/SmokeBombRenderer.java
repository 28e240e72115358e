/*
 * Draws the smoke bomb as a white, semi-transparent sphere of 32 by 32 quads around the entity.
 * Until the entity's f_19797_ plus partial ticks passes DISSIPATE_START, the sphere is static at
 * alpha 140. Over the next 40 ticks each quad is twisted around the Y axis and pushed outward
 * along its own direction while alpha falls to 0. Normals come from each vertex position, so they
 * point away from the centre.
 */
package com.calvafen.skill.common.entities.smokebomb;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Random;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class SmokeBombRenderer extends EntityRenderer<SmokeBombEntity> {

    private static final ResourceLocation WHITE_TEXTURE = new ResourceLocation("minecraft", "textures/misc/white.png");

    public SmokeBombRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(SmokeBombEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // 动画时间与消散进度 (0.0 到 1.0)
        float age = entity.f_19797_ + partialTicks;
        float dissipateProgress = 0;

        // 仅当 Age 超过 160 时开始消散动画
        if (age > SmokeBombEntity.DISSIPATE_START) {
            // Progress rises linearly from 0 at age 160 to 1 at 200. For example, age 180 gives
            // (180 − 160) / 40 = 0.5.
            dissipateProgress = Math.min(1.0f, (age - SmokeBombEntity.DISSIPATE_START) / 40.0f);
        }

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(WHITE_TEXTURE));
        Matrix4f poseMatrix = poseStack.m_85850_().m_252922_();
        Matrix3f normalMatrix = poseStack.m_85850_().m_252943_();

        // A non-positive synced radius falls back to 4.0, the same default the entity defines.
        float radius = entity.getRadius() > 0 ? entity.getRadius() : 4.0f;
        int segments = 32;
        int r = 255, g = 255, b = 255;
        // The int cast truncates, so progress 0.5 gives alpha 70 and progress 1 gives 0.
        int alpha = (int)(140 * (1.0f - dissipateProgress));

        // One generator serves the whole sphere and is reseeded per quad below.
        Random random = new Random();

        for (int i = 0; i < segments; i++) {
            // Latitude runs from −π/2 to π/2 in 32 bands, and longitude below runs from 0 to 2π in
            // 32 steps. That gives 1024 quads per frame.
            float lat1 = (float) (Math.PI * (-0.5 + (double) i / segments));
            float lat2 = (float) (Math.PI * (-0.5 + (double) (i + 1) / segments));

            for (int j = 0; j < segments; j++) {
                float lon1 = (float) (2 * Math.PI * j / segments);
                float lon2 = (float) (2 * Math.PI * (j + 1) / segments);

                Vec3 v1 = getSphericalPoint(radius, lat1, lon1);
                Vec3 v2 = getSphericalPoint(radius, lat2, lon1);
                Vec3 v3 = getSphericalPoint(radius, lat2, lon2);
                Vec3 v4 = getSphericalPoint(radius, lat1, lon2);

                if (dissipateProgress > 0) {
                    // Seeding from the quad indices gives each quad the same fly factor every
                    // frame, so pieces keep steady paths instead of jittering. For example, i = 1,
                    // j = 2 always uses seed 1002.
                    random.setSeed(i * 1000L + j);
                    // 计算四边形的法向量（近似），用于向外侧炸开
                    Vec3 center = v1.m_82549_(v2).m_82549_(v3).m_82549_(v4).m_82490_(0.25).m_82541_();

                    // 绕 Y 轴扭曲旋转
                    double twistAngle = Math.sin(lat1 * 3.0 + age * 0.1) * dissipateProgress * 0.8;
                    // The twist depends on latitude and time, so bands turn by different amounts,
                    // and it starts at 0 because it scales with progress. The center direction was
                    // taken before this rotation and is not rotated with the quad.
                    v1 = rotateY(v1, twistAngle);
                    v2 = rotateY(v2, twistAngle);
                    v3 = rotateY(v3, twistAngle);
                    v4 = rotateY(v4, twistAngle);

                    // 飞出逻辑
                    float flyDistance = dissipateProgress * 2.2f * (0.6f + random.nextFloat() * 0.6f);
                    // Distance is progress × 2.2 × a factor in [0.6, 1.2). At full progress a quad
                    // moves between 1.32 and 2.64 units along its unit center direction.
                    Vec3 offset = center.m_82490_(flyDistance);

                    v1 = v1.m_82549_(offset);
                    v2 = v2.m_82549_(offset);
                    v3 = v3.m_82549_(offset);
                    v4 = v4.m_82549_(offset);
                }
                // Corners are passed in order (lat1, lon1), (lat2, lon1), (lat2, lon2), (lat1,
                // lon2), which keeps the same winding for every quad.
                drawQuad(vertexConsumer, poseMatrix, normalMatrix, v1, v2, v3, v4, r, g, b, alpha);
            }
        }

        // The pop matches the push at the start, so the base renderer gets the stack unchanged.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    private void drawQuad(VertexConsumer vertexConsumer, Matrix4f poseMatrix, Matrix3f normalMatrix,
                          Vec3 v1, Vec3 v2, Vec3 v3, Vec3 v4, int r, int g, int b, int a) {
        addVertex(vertexConsumer, poseMatrix, normalMatrix, v1, r, g, b, a);
        addVertex(vertexConsumer, poseMatrix, normalMatrix, v2, r, g, b, a);
        addVertex(vertexConsumer, poseMatrix, normalMatrix, v3, r, g, b, a);
        addVertex(vertexConsumer, poseMatrix, normalMatrix, v4, r, g, b, a);
    }

    private void addVertex(VertexConsumer vertexConsumer, Matrix4f poseMatrix, Matrix3f normalMatrix, Vec3 v, int r, int g, int b, int a) {
        // The normal is the vertex position scaled to unit length. It matches the sphere surface
        // until twist and offset move the vertex.
        Vec3 norm = v.m_82541_();
        vertexConsumer.m_252986_(poseMatrix, (float) v.f_82479_, (float) v.f_82480_, (float) v.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(0.5f, 0.5f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_252939_(normalMatrix, (float) norm.f_82479_, (float) norm.f_82480_, (float) norm.f_82481_)
                .m_5752_();
    }

    private Vec3 getSphericalPoint(float radius, float lat, float lon) {
        // Y is up. lat = −π/2 gives the bottom pole (0, −radius, 0), and lat = 0, lon = 0 gives
        // (radius, 0, 0).
        double x = radius * Math.cos(lat) * Math.cos(lon);
        double y = radius * Math.sin(lat);
        double z = radius * Math.cos(lat) * Math.sin(lon);
        return new Vec3(x, y, z);
    }

    private Vec3 rotateY(Vec3 v, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // Only x and z mix, and y is kept. An angle of π/2 maps (1, 0, 0) to (0, 0, 1).
        return new Vec3(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82479_ * sin + v.f_82481_ * cos);
    }

    @Override
    public ResourceLocation m_5478_(SmokeBombEntity entity) {
        // Same white texture as the render type used for drawing.
        return WHITE_TEXTURE;
    }
}
