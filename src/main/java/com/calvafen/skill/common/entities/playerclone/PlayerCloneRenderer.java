/*
 * Draws a clone with a standard player model wearing its owner's skin and, for afterimages, fades
 * it out as its lifetime runs down. The entity's synched owner id picks the texture, the
 * afterimage flag picks a separate render type and the alpha path, and the remaining and maximum
 * ticks set the opacity. For afterimages, every vertex builder the base biped render asks for is
 * wrapped in AlphaVertexBuilder together with that alpha.
 */
package com.calvafen.skill.common.entities.playerclone;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.calvafen.skillcore.libs.util.AlphaVertexBuilder;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.util.ResourceLocation;

public class PlayerCloneRenderer extends BipedRenderer<PlayerCloneEntity, PlayerModel<PlayerCloneEntity>> {

    public PlayerCloneRenderer(EntityRendererManager renderManager) {
        // A player model with no size inflation and non-slim arms, and a shadow radius of 0.5.
        super(renderManager, new PlayerModel<>(0.0F, false), 0.5F);
    }

    @Override
    protected RenderType func_230496_a_(PlayerCloneEntity entity, boolean visible, boolean semiTransparent, boolean outline) {
        if (entity.isAfterimage()) {
            // 残影使用单独的渲染类型，透明度由包装后的 builder 传递
            return RenderType.func_228642_d_(func_110775_a(entity));
        }
        return super.func_230496_a_(entity, visible, semiTransparent, outline);
    }

    @Override
    public ResourceLocation func_110775_a(PlayerCloneEntity entity) {
        // The owner's skin comes from the client's player list when that player is listed,
        // otherwise from the default skin chosen by the owner id; with no owner the plain default
        // skin is used.
        UUID uuid = entity.getOwnerUUID();
        if (uuid != null) {
            NetworkPlayerInfo playerInfo = Minecraft.func_71410_x().func_147114_u().func_175102_a(uuid);
            if (playerInfo != null) return playerInfo.func_178837_g();
            return DefaultPlayerSkin.func_177334_a(uuid);
        }
        return DefaultPlayerSkin.func_177335_a();
    }

    @Override
    public void func_225623_a_(PlayerCloneEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // 如果是本地玩家自己的残影，且当前为第一人称视角，则不渲染
        if (entity.isAfterimage() && entity.getOwnerUUID() != null) {
            ClientPlayerEntity localPlayer = Minecraft.func_71410_x().field_71439_g;
            if (localPlayer != null && entity.getOwnerUUID().equals(localPlayer.func_110124_au())) {
                if (Minecraft.func_71410_x().field_71474_y.func_243230_g().func_243192_a()) {
                    return; // 第一人称视角，跳过渲染
                }
            }
        }

        // 强制所有部位可见确保渲染出来
        this.field_77045_g.field_217114_e = false;
        this.field_77045_g.field_178720_f.field_78806_j = true;
        this.field_77045_g.field_178730_v.field_78806_j = true;
        this.field_77045_g.field_178734_a.field_78806_j = true;
        this.field_77045_g.field_178732_b.field_78806_j = true;
        this.field_77045_g.field_178733_c.field_78806_j = true;
        this.field_77045_g.field_178731_d.field_78806_j = true;

        if (entity.isAfterimage()) {
            // 计算残影的透明度 (从 0.5 到 0)
            float ratio = (float) entity.getLifeTicks() / entity.getMaxLifeTicks();
            // 限制最大透明度为 0.5
            float alpha = Math.max(0.0F, Math.min(0.5F, ratio));

            // 几乎完全透明时直接跳过渲染
            if (alpha <= 0.001F) return;

            // 使用自定义缓冲包装器传递 Alpha
            IRenderTypeBuffer wrappedBuffer = (renderType) -> {
                IVertexBuilder originalBuilder = buffer.getBuffer(renderType);
                return new AlphaVertexBuilder(originalBuilder, alpha);
            };

            super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, wrappedBuffer, packedLight);
        } else {
            super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        }
    }
}
