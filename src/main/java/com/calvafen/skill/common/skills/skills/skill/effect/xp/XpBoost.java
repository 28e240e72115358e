/*
 * Grants extra experience on each orb pickup, equal to the orb's value times a fixed multiplier,
 * on top of what the orb itself gives.
 */
package com.calvafen.skill.common.skills.skills.skill.effect.xp;

import com.calvafen.skill.common.skills.interfaces.IXpSkill;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public class XpBoost implements IXpSkill {

    private final float extraMultiplier;

    public XpBoost(float extraMultiplier) {
        this.extraMultiplier = extraMultiplier;
    }

    @Override
    public void onPickupXp(PlayerXpEvent.PickupXp event, ServerPlayerEntity player, ExperienceOrbEntity orb) {
        if (extraMultiplier > 0) {
            // The cast truncates, so an orb worth 3 at 0.5 gives 1 extra and an orb worth 1 gives
            // none.
            int extraExp = (int) (orb.func_70526_d() * extraMultiplier);
            if (extraExp > 0) {
                player.func_195068_e(extraExp);
            }
        }
    }
}
