/*
 * Applies a configured mob effect to a player who finishes using one specific item, passing
 * duration and level straight into the MobEffectInstance.
 */
package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.skills.interfaces.IUseItemFinishSkill;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public class FoodBuff implements IUseItemFinishSkill {
    private final Item item;
    private final MobEffect effect;
    private final int duration;
    private final int level;

    public FoodBuff(Item item, MobEffect effect, int duration, int level) {
        this.item = item;
        this.effect = effect;
        this.duration = duration;
        this.level = level;
    }

    @Override
    public void onUseItemFinish(LivingEntityUseItemEvent.Finish event, ServerPlayer player, ItemStack itemStack, Item finishItem) {
        // Both checks must pass, the m_41472_ flag of the finished item and equality with
        // this.item, or the method returns without any effect.
        if (!finishItem.m_41472_() || !finishItem.equals(this.item)) return;

        // level is the amplifier argument, so 0 gives the base tier of the effect.
        player.m_7292_(new MobEffectInstance(this.effect, this.duration, this.level));
    }
}
