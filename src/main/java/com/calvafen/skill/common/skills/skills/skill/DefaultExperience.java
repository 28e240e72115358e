package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * 默认经验值技能
 * <p>
 * 以固定的时间间隔给予玩家一定数值的经验值。
 */
public class DefaultExperience implements ITickSkill {
    private final int tick;
    private final int exp;

    /**
     * @param tick 给予经验值的 Tick 间隔
     * @param exp  每次给予的经验值数值
     */
    public DefaultExperience(int tick, int exp) {
        this.exp = exp;
        this.tick = tick;
    }

    /**
     * 计数器到达设定的 tick 间隔时，尝试给予经验值。
     */
    @Override
    public void onTick(String categoryId, String pageId, ServerPlayerEntity player, boolean isActive) {
        // 检查 Tick 间隔
        if((player.field_70173_aa + player.func_145782_y()) % tick != 0) return;
        // The interval test runs before isActive, so an inactive skill still returns without
        // granting anything. A tick of 0 throws ArithmeticException.
        if (!isActive) return;

        player.func_195068_e(exp);
    }
}
