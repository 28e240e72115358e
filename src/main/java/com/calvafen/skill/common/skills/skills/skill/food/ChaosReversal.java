/*
 * Runs when a player finishes using an item: if the item passes m_41472_ and equals
 * Items.f_42718_, every harmful effect on the player is removed, and the number removed sets the
 * amplifier of MobEffects.f_19617_ and the duration of MobEffects.f_19605_. Nothing is granted
 * when no harmful effect was present.
 */
package com.calvafen.skill.common.skills.skills.skill.food;

import com.calvafen.skill.common.skills.interfaces.IUseItemFinishSkill;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public class ChaosReversal implements IUseItemFinishSkill {

    @Override
    public void onUseItemFinish(LivingEntityUseItemEvent.Finish event, ServerPlayer player, ItemStack stack, Item item) {


        if (item.m_41472_() && item.equals(Items.f_42718_)) {

            // 计数 x 代表玩家现在有多少个负面效果
            int debuffCount = 0;
            // Harmful effects are gathered here and removed in a separate loop, so the loop over
            // the result of m_21220_ removes nothing itself.
            List<MobEffect> toRemove = new ArrayList<>();

            for (MobEffectInstance instance : player.m_21220_()) {
                if (instance.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
                    toRemove.add(instance.m_19544_());
                    debuffCount++;
                }
            }

            // 清理身上所有负面
            for (MobEffect effect : toRemove) {
                player.m_21195_(effect);
            }

            // 只有清除了负面效果时才给予后续效果
            if (debuffCount > 0) {
                // 持续 30 秒 (600 ticks)，等级为 (清除数量 - 1)
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 600, debuffCount - 1));
                // 额外给予第二个效果，持续时间随清除数量增加
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100 * debuffCount, 1));
            }

        }
    }
}
