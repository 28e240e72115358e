/*
 * Highlights a set of block positions for a limited number of client ticks, using particles and
 * outlines drawn through terrain. addHighlight replaces the shared static list and tick counter.
 * The end-of-tick handler prunes positions, counts down and spawns particles. The level render
 * handler draws outlines while the counter is positive and the list has entries. Both handlers
 * read the same static state, so a new addHighlight call restarts the display with the new blocks.
 */
package com.calvafen.skill.client.event.skills;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.calvafen.skill.client.render.CustomRenderTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "skill", value = Dist.CLIENT)
public class ProspectHighlightRenderer {

    // 存储当前正在高亮的黄色方块坐标
    private static List<BlockPos> highlightedBlocks = new ArrayList<>();
    /**
     * Ticks remaining; zero or below means no highlight is shown.
     */
    private static int highlightTicks = 0;

    public static void addHighlight(List<BlockPos> blocks, int durationTicks) {
        // The list is copied, so removals here leave the caller's list untouched, and the previous
        // set is discarded.
        highlightedBlocks = new ArrayList<>(blocks);
        highlightTicks = durationTicks;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs at the END phase only, so the countdown moves once per client tick.
        if(event.phase != TickEvent.Phase.END) return;
        if(highlightTicks > 0) {
            Minecraft mc = Minecraft.m_91087_();
            // 1. 移除已被挖掉或不再是矿石的方块
            if(mc.f_91073_ != null && !highlightedBlocks.isEmpty()) {
                // A position is dropped when m_60795_ is true, or when its block is neither in
                // Tags.Blocks.ORES nor has a registry path containing "ore".
                highlightedBlocks.removeIf(pos->{
                    BlockState state = mc.f_91073_.m_8055_(pos);
                    if (state.m_60795_()) return true;

                    ResourceLocation key = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
                    String name = key.m_135815_();
                    boolean isOre = state.m_204336_(Tags.Blocks.ORES) || name.contains("ore");
                    return !isOre;
                });
            }
            // The countdown runs even when no level is loaded, so the highlight still expires on
            // time.
            highlightTicks--;

            // 2. 每隔几帧在客户端生成一次粒子，模拟高亮效果
            if (mc.f_91073_ != null && highlightTicks % 2 == 0) {
                for (BlockPos pos : highlightedBlocks) {
                    // 在方块中心附近微小的随机偏移
                    double px = pos.m_123341_() + 0.5 + (Math.random() - 0.5);
                    double py = pos.m_123342_() + 0.5 + (Math.random() - 0.5);
                    double pz = pos.m_123343_() + 0.5 + (Math.random() - 0.5);
                    mc.f_91073_.m_7106_(ParticleTypes.f_123810_, px, py, pz, 0D, 0D, 0D);
                }
            }
            // Clearing at zero keeps the list empty for the render check.
            if (highlightTicks <= 0) {
                highlightedBlocks.clear();
            }
        }
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if(event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }
        // Drawing is also skipped once pruning has removed every position.
        if(highlightTicks <= 0 || highlightedBlocks.isEmpty()) return;

        PoseStack poseStack = event.getPoseStack();
        Camera camera = event.getCamera();
        Vec3 cameraPos = camera.m_90583_();
        // Depth testing is off so outlines show through terrain. It is turned back on only after
        // the batch is flushed below.
        RenderSystem.disableDepthTest();
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer vertexConsumer = bufferSource.m_6299_(CustomRenderTypes.XRAY_LINES);

        poseStack.m_85836_();
        // Shifts by the negated camera position so world block coordinates become camera-relative.
        poseStack.m_85837_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);

        float time = Minecraft.m_91087_().f_91073_.m_46467_() + event.getPartialTick();
        // Alpha is 0.5 plus 0.5 times a sine of game time, with a period of about 31 ticks, then
        // floored at 0.3, so it ranges from 0.3 to 1.0.
        float alpha = 0.5f + 0.5f * (float)Math.sin(time * 0.2f); // 缓慢呼吸
        alpha = Math.max(0.3f, alpha); // 保持最低透明度，避免完全消失

        for(BlockPos pos : highlightedBlocks) {
            // 稍微膨胀一点，避免和方块原有边缘打架(Z-fighting)
            AABB box = new AABB(pos).m_82400_(0.02);
            // Each slightly enlarged box is drawn with colour values 1.0, 0.84, 0.0 and the
            // pulsing alpha.
            LevelRenderer.m_109646_(poseStack, vertexConsumer,
                    box,
                    1.0f, 0.84f, 0.0f,
                    alpha);
        }
        poseStack.m_85849_();
        // Flushes the XRAY_LINES batch at once, while depth testing is still disabled.
        bufferSource.m_109912_(CustomRenderTypes.XRAY_LINES);
        RenderSystem.enableDepthTest();
    }
}
