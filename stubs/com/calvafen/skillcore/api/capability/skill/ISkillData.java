// Stand-in for the skillcore mod's ISkillData (the mod cannot be had here): a player's learned/active skills and cooldowns.
package com.calvafen.skillcore.api.capability.skill;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

public interface ISkillData {
    /** The skill is learned (unlocked) in that category. */
    boolean hasSkill(String category, ResourceLocation skillId);

    /** The skill is learned and switched on. */
    boolean isActive(String category, ResourceLocation skillId);

    void setSkillCooldown(String category, ResourceLocation skillId, long ticks);

    void setSkillCooldownGameTime(String category, ResourceLocation skillId, long gameTime);

    /** Live map category -> skill id -> cooldown length in ticks. */
    Map<String, Map<String, Long>> getSkillCooldown();

    /** Live map category -> skill id -> game time the cooldown started. */
    Map<String, Map<String, Long>> getSkillCooldownGameTime();
}
