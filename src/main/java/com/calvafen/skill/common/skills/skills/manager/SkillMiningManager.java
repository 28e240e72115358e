/*
 * Moves item and experience-orb entities to a common point while DROP_CENTER is set on the current
 * thread, by handling the entity-join event at lowest priority on the server side.
 */
package com.calvafen.skill.common.skills.skills.manager;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 技能系统采矿状态管理器
 * <p>
 * 追踪当前正在执行连锁采矿效果的玩家，并在设置了汇聚点时统一处理掉落物与经验球的生成位置。
 * </p>
 */
@Mod.EventBusSubscriber
public class SkillMiningManager {

    /** 活跃采矿玩家集合 */
    public static final Set<UUID> ACTIVE_MINERS = new HashSet<>();

    /** 当前掉落汇聚点坐标 */
    public static final ThreadLocal<BlockPos> DROP_CENTER = new ThreadLocal<>();

    /**
     * 实体生成拦截（最低优先级）
     * 设置了汇聚点时，将加入世界的掉落物与经验球移动到汇聚点。
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) return;

        // Because the point is thread-local, only code on the thread that set it sees it, and it
        // applies to every joining drop until it is cleared, not just to drops from mining.
        BlockPos center = DROP_CENTER.get();
        if (center != null && (event.getEntity() instanceof ItemEntity || event.getEntity() instanceof ExperienceOrb)) {
            // 将掉落物/经验球传送到汇聚点
            event.getEntity().m_6034_(center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5);
        }
    }
}
