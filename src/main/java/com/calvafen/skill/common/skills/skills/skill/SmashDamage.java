/*
 * Adds attack bonus scaled by how far the attacker moved per tick, with a sound and two particle
 * bursts at the hurt entity. Movement is the length of the per-axis change between current and
 * previous position. Above 0.3 per tick, the bonus is 15 times that length, capped at 30.
 * Otherwise the running bonus is returned unchanged and no effects play.
 */
package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.skills.interfaces.IAttackSkill;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * 猛击伤害技能
 * <p>
 * 根据玩家的移动速度增加额外的攻击伤害，并伴随音效和粒子效果。
 */
public class SmashDamage implements IAttackSkill {

    /**
     * 玩家攻击实体时触发。
     * 计算玩家的移动速度，并根据速度增加伤害。
     */
    @Override
    public float onAttack(LivingHurtEvent event, ServerPlayerEntity player, LivingEntity livingEntity, Item item, float currentBonusDamage) {
        // 计算玩家当前的移动速度（方块/刻）
        double dx = player.func_226277_ct_() - player.field_70169_q;
        // Vertical movement counts as well, so a fast fall alone can pass the threshold: a dy of 1
        // with no horizontal movement gives speed 1 and a bonus of 15.
        double dy = player.func_226278_cu_() - player.field_70167_r;
        double dz = player.func_226281_cx_() - player.field_70166_s;

        // 计算三维速度的平方根
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // 只有在速度大于阈值时才触发效果
        if (speed > 0.3) {
            float damageMultiplier = 15.0f; // 伤害系数
            // Example: speed 0.5 gives 0.5 * 15 = 7.5 bonus.
            float bonusDamage = (float) speed * damageMultiplier; // 计算奖励伤害
            float maxBonusDamage = 30.0f; // 最大奖励伤害限制

            // The cap is reached from speed 2 upward; for example, speed 2.5 would give 37.5 and
            // is cut to 30.
            bonusDamage = Math.min(bonusDamage, maxBonusDamage); // 限制奖励伤害不超过最大值

            // 播放音效
            player.field_70170_p.func_184148_a(
                    null,
                    event.getEntity().func_226277_ct_(),
                    event.getEntity().func_226278_cu_(),
                    event.getEntity().func_226281_cx_(),
                    SoundEvents.field_187689_f, // 攻击音效
                    SoundCategory.PLAYERS,
                    0.5F, // 音量
                    1.2F // 音高
            );

            // 生成粒子效果
            ServerWorld serverWorld = (ServerWorld) player.field_70170_p;

            // 攻击粒子效果
            serverWorld.func_195598_a(ParticleTypes.field_197614_g, // 攻击粒子
                    event.getEntity().func_226277_ct_(),
                    event.getEntity().func_226278_cu_() + 1.0, // 提高一些
                    event.getEntity().func_226281_cx_(),
                    15, 0.5, 0.5, 0.5, 0.1 // 粒子数量和扩散
            );

            // 添加金星效果
            serverWorld.func_195598_a(ParticleTypes.field_218417_ae, // 金星粒子
                    event.getEntity().func_226277_ct_(),
                    event.getEntity().func_226278_cu_() + 0.5,
                    event.getEntity().func_226281_cx_(),
                    5, 0.3, 0.3, 0.3, 0.05
            );

            // The returned value is the running bonus plus this hit's bonus; the += only touches
            // the local parameter.
            return currentBonusDamage += bonusDamage; // 返回累加后的奖励伤害
        }
        // A speed of exactly 0.3 or below lands here with no sound, particles or bonus.
        return currentBonusDamage; // 不触发猛击，返回原始奖励伤害
    }
}
