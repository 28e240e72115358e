package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * 默认食物补给技能
 * <p>
 * 以固定的时间间隔，恢复玩家的饱食度和饱和度。
 */
public class DefaultFood implements ITickSkill {
    private final int tick;
    private final int satiety;
    private final float saturation;

    /**
     * @param tick      治疗/补给效果应用的 Tick 间隔
     * @param satiety   恢复的饱食度数值
     * @param saturation 恢复的饱和度数值
     */
    public DefaultFood(int tick, int satiety, float saturation) {
        this.tick = tick;
        this.satiety = satiety;
        this.saturation = saturation;
    }

    /**
     * 计数器到达设定的 tick 间隔时，恢复玩家的饥饿值。
     */
    @Override
    public void onTick(String categoryId, String pageId, ServerPlayerEntity player, boolean isActive) {
        // 检查 Tick 间隔
        if ((player.field_70173_aa + player.func_145782_y()) % tick != 0) return;
        // Fires when the tick count plus the entity id is a multiple of tick, so tick must be
        // non-zero. With tick 40 and id 15 it fires at counts 25, 65 and 105.
        if (!isActive) return;

        // 恢复饥饿值
        player.func_71024_bL().func_75122_a(satiety, saturation);
    }
}
