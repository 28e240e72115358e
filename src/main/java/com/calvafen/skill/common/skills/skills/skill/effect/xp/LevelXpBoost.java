/*
 * On each experience orb pickup, grants extra experience on top of what the orb gives. The
 * multiplier grows with the player's experience level.
 */
package com.calvafen.skill.common.skills.skills.skill.effect.xp;

import com.calvafen.skill.common.skills.interfaces.IXpSkill;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public class LevelXpBoost implements IXpSkill {

    private final float basicExtraMultiplier;

    private final float levelExtraMultiplier;
    private final int level;

    public LevelXpBoost(float basicExtraMultiplier, float levelExtraMultiplier, int level) {
        this.basicExtraMultiplier = basicExtraMultiplier;
        this.levelExtraMultiplier = levelExtraMultiplier;
        this.level = level;
    }

    @Override
    public void onPickupXp(PlayerXpEvent.PickupXp event, ServerPlayerEntity player, ExperienceOrbEntity orb) {
        // level is divided as a float. XP level 10, level 1 and levelExtraMultiplier 50 give 0.2,
        // and adding a basicExtraMultiplier of 0.1 makes 0.3.
        float multiplier = player.field_71068_ca * (level / levelExtraMultiplier);
        multiplier += basicExtraMultiplier;
        if (multiplier > 0) {
            // The cast truncates toward zero: an orb worth 7 at 0.3 yields 2 extra.
            int extraExp = (int) (orb.func_70526_d() * multiplier);
            if (extraExp > 0) {
                player.func_195068_e(extraExp);
            }
        }
    }
}
