/*
 * After a player is rendered, draws the item stacks from the persistent NBT list
 * StoredDiamondSwords in an arch above the body, minus the number in FlyingSwordsCount. The pose
 * stack is pushed once for the arch and once per sword, and every push is popped before returning.
 */
package com.calvafen.skill.client.event.skills;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerBackSwordRenderer {

    @SubscribeEvent
    public static void onPlayerRender(RenderPlayerEvent.Post event) {
        Player player = event.getEntity();
        CompoundTag playerData = player.getPersistentData();

        // 提取完整的钻石剑数据，和正在飞出的数量
        ListTag storedSwords = playerData.m_128437_("StoredDiamondSwords", 10);
        // The 10 passed to m_128437_ is the NBT compound tag id, so the list is read as compounds
        // that each hold one stack.
        int flyingCount = playerData.m_128451_("FlyingSwordsCount");

        // 背上剩余的钻石剑数量 = 总收集数 - 已飞出数
        int displayCount = storedSwords.size() - flyingCount;
        // Returns before any push, so nothing needs popping. This also covers a flying count
        // larger than the list.
        if (displayCount <= 0) return;

        PoseStack matrixStack = event.getPoseStack();
        matrixStack.m_85836_();

        // Blends f_20884_ and f_20883_ by the partial tick, then turns the whole arch by the
        // result.
        float bodyYaw = Mth.m_14179_(event.getPartialTick(), player.f_20884_, player.f_20883_);
        matrixStack.m_252781_(Axis.f_252392_.m_252977_(bodyYaw));

        float timeAlive = player.f_19797_ + event.getPartialTick();
        float time = timeAlive / 20.0F;
        float period = 10.0F;
        // Ticks divided by 20 give seconds, wrapped into a 10 second period and mapped onto 0 to
        // 2π. floatingY swings between -0.5 and 0.5 once every 200 ticks; at tick 50 progress is
        // π/2 and the offset is 0.5.
        double progress = ((time % period) / period) * 2 * Math.PI;
        float floatingY = (float) (0.5 * Math.sin(progress));

        float baseZ = -0.8f;

        // 只渲染剩下 size - flyingCount 柄的钻石剑
        for (int i = 0; i < displayCount; i++) {
            matrixStack.m_85836_();

            float t = 0f;
            if (displayCount > 1) {
                // t spreads the swords evenly from -1 to 1, and the offsets form an arch. With 3
                // swords, t is -1, 0, 1, giving x of -1.5, 0, 1.5 and y of 1.2, 2.2, 1.2. A single
                // sword stays at t 0, which also avoids dividing by zero.
                t = -1f + 2f * ((float) i / (displayCount - 1));
            }

            float offsetX = t * 1.5f;
            float offsetY = 2.2f - 1.0f * (t * t);

            matrixStack.m_252880_(offsetX, offsetY + floatingY, baseZ);
            matrixStack.m_252781_(Axis.f_252403_.m_252977_(-45f));
            matrixStack.m_85841_(1.5f, 1.5f, 1.5f);

            // Index i counts from the start of the list, so the first displayCount entries are the
            // ones drawn.
            ItemStack stack = ItemStack.m_41712_(storedSwords.m_128728_(i));
            Minecraft.m_91087_().m_91291_().m_269128_(
                    stack,
                    ItemDisplayContext.FIXED,
                    event.getPackedLight(),
                    OverlayTexture.f_118083_,
                    matrixStack,
                    event.getMultiBufferSource(),
                    Minecraft.m_91087_().f_91073_,
                    0
            );

            matrixStack.m_85849_();
        }

        matrixStack.m_85849_();
    }

}
