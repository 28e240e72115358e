package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;

/**
 * 默认药水效果技能
 * <p>
 * 以固定的时间间隔给玩家施加一个药水效果。
 */
public class DefaultEffect implements ITickSkill {
    private final int tick;
    private final int duration;
    private final int amplifier;
    private final Effect effect;
    private final boolean isPersistent;

    /**
     * @param tick  效果施加的 Tick 间隔
     * @param effect 要施加的药水效果
     * @param duration 药水效果的持续时间 (tick)
     * @param amplifier 药水效果的等级 (0=I级, 1=II级...)
     * @param isPersistent 是否是持久效果 (若为 true, 则效果持续时间将在每次更新时刷新，确保玩家始终享有该效果)
     */
    public DefaultEffect(int tick, Effect effect, int duration, int amplifier, boolean isPersistent) {
        this.tick = tick;
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.isPersistent = isPersistent;
    }

    /**
     * 计数器到达设定的 tick 间隔时，尝试给予药水效果。
     */
    @Override
    public void onTick(String categoryId, String pageId, ServerPlayerEntity player, boolean isActive) {
        // tick must be non-zero, or the modulo below throws ArithmeticException. Adding the entity
        // id shifts the schedule, so players with different ids reach the interval on different
        // ticks.
        if (!isActive) return;

        // 检查持久性
        if (isPersistent && (player.field_70173_aa + player.func_145782_y()) % 20 != 0) {
            // 如果是持久效果且未到 1 秒刷新时间点，则直接刷新效果，确保始终持有。
            player.func_195064_c(new EffectInstance(effect, duration, amplifier));
        }

        // 在确切的 tick 间隔上施加效果
        if ((player.field_70173_aa +  player.func_145782_y()) % tick != 0) return;

        // This interval application runs independently of the persistent branch above, which
        // reapplies the effect on every update whose offset count is not a multiple of 20.
        player.func_195064_c(new EffectInstance(effect, duration, amplifier));
    }
}
