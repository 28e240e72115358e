// Stand-in for Minecraft's net.minecraft.client.renderer.entity.PlayerRenderer: draws a player between Forge's RenderPlayerEvent.Pre (cancel skips it) and Post.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class PlayerRenderer extends LivingRenderer<PlayerEntity, PlayerModel<PlayerEntity>> {
    public PlayerRenderer(EntityRendererManager manager) { super(manager, new PlayerModel<>(0.0F, false), 0.5F); }

    @Override
    public void m_7392_(PlayerEntity player, float yaw, float partialTicks, PoseStack ms, MultiBufferSource buffers, int light) {
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, partialTicks, ms, buffers, light))) return;
        super.m_7392_(player, yaw, partialTicks, ms, buffers, light);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this, partialTicks, ms, buffers, light));
    }

    /**
     * Always the default skin picked from the UUID, where the game uses the player's loaded skin
     * when there is one.
     */
    @Override public net.minecraft.resources.ResourceLocation m_5478_(PlayerEntity player) { return DefaultPlayerSkin.m_118627_(player.func_110124_au()); }
}
