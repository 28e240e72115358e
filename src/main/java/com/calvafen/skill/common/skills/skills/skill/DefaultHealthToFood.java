/*
 * On interval ticks, an active skill hurts the player by a fixed amount and then adds food and
 * saturation, trading health for hunger. The interval test takes the sum of two per-player values
 * modulo tick, so different players can fire on different ticks.
 */
package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;

/**
 * 默认血量换食物技能
 */
public class DefaultHealthToFood implements ITickSkill {
    /**
     * Must not be zero, because the interval test takes the remainder modulo tick and would throw
     * ArithmeticException.
     */
    private final int tick;
    private final int satiety;
    private final float saturation;
    private final float damage;

    /**
     * @param tick      效果触发的 Tick 间隔
     * @param satiety   补充的饱食度数值
     * @param saturation 补充的饱和度数值
     * @param damage    每次触发时扣除的血量
     */
    public DefaultHealthToFood(int tick, int satiety, float saturation, float damage) {
        this.tick = tick;
        this.satiety = satiety;
        this.saturation = saturation;
        this.damage = damage;
    }

    /**
     * 计数器到达设定的 tick 间隔时，扣除血量并补充饥饿值。
     */
    @Override
    public void onTick(String categoryId, String pageId, ServerPlayerEntity player, boolean isActive) {
        // 检查 Tick 间隔
        if ((player.field_70173_aa + player.func_145782_y()) % tick != 0) return;
        // The activity flag is checked only on interval ticks; on any other tick the method has
        // already returned.
        if (!isActive) return;

        // 执行核心逻辑：扣血
        player.func_70097_a(DamageSource.field_76376_m, damage);

        // 执行核心逻辑：加饥饿
        player.func_71024_bL().func_75122_a(satiety, saturation);
    }
}
