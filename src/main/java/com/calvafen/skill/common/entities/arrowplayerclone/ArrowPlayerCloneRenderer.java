/*
 * Draws the clone with the standard player model and a default player skin chosen from the
 * entity's UUID, so a given clone always shows the same skin. Before each render it forces six
 * model parts visible, sets the arm poses from the held item and copies two state flags from the
 * entity, and only then hands off to the humanoid renderer.
 */
package com.calvafen.skill.common.entities.arrowplayerclone;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ProjectileWeaponItem;

public class ArrowPlayerCloneRenderer extends HumanoidMobRenderer<ArrowPlayerCloneEntity, PlayerModel<ArrowPlayerCloneEntity>> {

    public ArrowPlayerCloneRenderer(EntityRendererProvider.Context renderManager) {
        // false selects the wide-arm player model; 0.5 is the shadow radius.
        super(renderManager, new PlayerModel<>(renderManager.m_174023_(ModelLayers.f_171162_), false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(ArrowPlayerCloneEntity entity) {
        return DefaultPlayerSkin.m_118627_(entity.m_20148_());
    }

    @Override
    public void m_7392_(ArrowPlayerCloneEntity entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        this.f_115290_.f_102610_ = false;

        // The model is shared by every clone this renderer draws, so part visibility is set again
        // on each frame.
        this.f_115290_.f_102809_.f_104207_ = true;
        this.f_115290_.f_103378_.f_104207_ = true;
        this.f_115290_.f_103374_.f_104207_ = true;
        this.f_115290_.f_103375_.f_104207_ = true;
        this.f_115290_.f_103376_.f_104207_ = true;
        this.f_115290_.f_103377_.f_104207_ = true;

        setModelProperties(entity);
        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    private void setModelProperties(ArrowPlayerCloneEntity entity) {
        PlayerModel<ArrowPlayerCloneEntity> playerModel = this.m_7200_();

        // One arm gets the bow-and-arrow pose whenever the main-hand item is a
        // ProjectileWeaponItem, while the other arm is always EMPTY.
        if (entity.m_21205_().m_41720_() instanceof ProjectileWeaponItem) {
            playerModel.f_102816_ = HumanoidModel.ArmPose.BOW_AND_ARROW;
        } else {
            playerModel.f_102816_ = HumanoidModel.ArmPose.EMPTY;
        }

        playerModel.f_102815_ = HumanoidModel.ArmPose.EMPTY;
        playerModel.f_102609_ = entity.m_20159_();
        // This overwrites the false set at the start of m_7392_ with the entity's own value.
        playerModel.f_102610_ = entity.m_6162_();
    }
}
