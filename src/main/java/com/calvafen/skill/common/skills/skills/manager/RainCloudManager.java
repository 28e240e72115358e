/*
 * Runs short-lived rain zones. addCloud queues a zone with a 200-tick life in a shared static
 * list. In the END phase of each server level tick that list is walked, and only zones in the
 * ticking level's dimension are handled. Each handled zone emits particles every tick, wets
 * farmland and pushes plant growth every 10 ticks, and plays a sound every 20. It then counts down
 * and is removed from the list at zero.
 */
package com.calvafen.skill.common.skills.skills.manager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 降雨云管理器
 * <p>
 * 职责：
 * 管理降雨云区域的生命周期和效果。
 */
@Mod.EventBusSubscriber
public class RainCloudManager {

    /** 当前活跃的降雨云列表 */
    private static final List<RainCloud> ACTIVE_CLOUDS = new ArrayList<>();

    /**
     * 降雨云数据结构
     */
    private static class RainCloud {
        public final ServerLevel world;
        public final BlockPos center;
        /**
         * Counted down only on ticks of the cloud's own dimension, so a cloud in a level that is
         * not ticking does not age.
         */
        public int ticksRemaining;

        public RainCloud(ServerLevel world, BlockPos center, int durationTicks) {
            this.world = world;
            this.center = center;
            this.ticksRemaining = durationTicks;
        }
    }

    /**
     * 注册一个新的降雨云
     *
     * @param world  服务端世界
     * @param center 中心坐标
     */
    public static void addCloud(ServerLevel world, BlockPos center) {
        // 持续 10 秒 (200 Ticks)
        ACTIVE_CLOUDS.add(new RainCloud(world, center, 200));
    }

    /**
     * 世界 Tick 处理
     * <p>
     * 每一 Tick 处理：
     * 1. 粒子效果。
     * 2. 10-Tick 周期环境效果。
     * 3. 20-Tick 周期音效播放。
     * 4. 生命周期倒计时并移除过期区域。
     * </p>
     */
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Only the END phase is handled, so each cloud advances once per level tick instead of
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.level.f_46443_) return;

        ServerLevel world = (ServerLevel) event.level;
        Iterator<RainCloud> iterator = ACTIVE_CLOUDS.iterator();

        while (iterator.hasNext()) {
            RainCloud cloud = iterator.next();

            // 确保是同一维度
            if (cloud.world.m_46472_() != world.m_46472_()) continue;

            // 粒子效果
            spawnCloudParticles(cloud);

            // 环境效果 (每 10 Tick 触发一次，即每 0.5 秒一次)
            if (cloud.ticksRemaining % 10 == 0) {
                // Checked before the decrement, so a 200-tick cloud applies effects at 200, 190,
                // …, 10 ticks remaining, 20 times in all.
                applyRainEffects(cloud);
            }

            // For the same reason the sound plays at 200, 180, …, 20 ticks remaining, 10 times
            // over the cloud's life.
            if (cloud.ticksRemaining % 20 == 0) {
                world.m_5594_(null, cloud.center, SoundEvents.f_12541_, SoundSource.WEATHER, 0.4f, 1.0f);
            }

            // 更新生命周期
            cloud.ticksRemaining--;
            if (cloud.ticksRemaining <= 0) {
                // Removing through the iterator lets the loop continue while the list shrinks; a
                // cloud at 1 drops to 0 here and is gone after its 200th handled tick.
                iterator.remove();
            }
        }
    }

    /**
     * 生成云朵效果粒子
     */
    private static void spawnCloudParticles(RainCloud cloud) {
        ServerLevel world = cloud.world;
        BlockPos center = cloud.center;

        // 云朵高度固定在中心上方 8 格
        double cloudY = center.m_123342_() + 8.0;

        // 水平散布 5.5 格
        world.m_8767_(ParticleTypes.f_123796_,
                center.m_123341_() + 0.5, cloudY, center.m_123343_() + 0.5,
                8, 5.5, 0.5, 5.5, 0.0);

        // 第二组粒子，无垂直散布
        world.m_8767_(ParticleTypes.f_123804_,
                center.m_123341_() + 0.5, cloudY, center.m_123343_() + 0.5,
                15, 5.5, 0.0, 5.5, 0.0);
    }

    /**
     * 应用周期性环境效果
     */
    private static void applyRainEffects(RainCloud cloud) {
        ServerLevel world = cloud.world;
        BlockPos center = cloud.center;
        // With radius 5 and dy from -2 to 2, each round scans 11 × 11 × 5 = 605 positions.
        int radius = 5;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // 检查中心上下 2 格范围内的方块
                for (int dy = -2; dy <= 2; dy++) {
                    BlockPos targetPos = center.m_7918_(dx, dy, dz);
                    BlockState state = world.m_8055_(targetPos);

                    // 湿润效果：如果方块是耕地，将其水分设为最大 (7)
                    if (state.m_60734_() == Blocks.f_50093_) {
                        if (state.m_61143_(FarmBlock.f_53243_) < 7) {
                            // Flag 3 both updates neighbours and sends the change to clients; the
                            // < 7 check avoids writes for farmland already at full moisture.
                            world.m_7731_(targetPos, state.m_61124_(FarmBlock.f_53243_, 7), 3);
                        }
                    }

                    // 快速生长：如果方块是作物，尝试触发生长
                    if (state.m_60734_() instanceof BonemealableBlock || state.m_60734_() instanceof CropBlock) {
                        // 已成熟的作物不再催熟
                        if (state.m_60734_() instanceof CropBlock cb && cb.m_52307_(state)) {
                            // 已成熟，跳过
                            continue;
                        }
                        // Reached by bonemealable or crop blocks that are not mature crops. The
                        // continue above only moves on to the next dy, since growth is the last
                        // step for a position. The state's m_222972_ is called with the level's
                        // random source.
                        state.m_222972_(world, targetPos, world.f_46441_);
                    }
                }
            }
        }
    }
}
