// Stand-in for the skillcore mod's SkillManager (the mod cannot be had here): skill state queries of a player, usable on either side.
package com.calvafen.skillcore.client.screen.skill.manager;

import java.util.Map;
import java.util.Set;

import com.calvafen.skillcore.api.capability.skill.SkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.entity.player.PlayerEntity;

public class SkillManager {
    /** Ids ("ns:path") of the skills the player has switched on, in every category. */
    public static Set<String> getEnabledSkillIds(PlayerEntity player) {
        return SkillProvider.get(player).getEnabledSkillIds();
    }

    public static boolean isActiveSkill(PlayerEntity player, String category, String skillId) {
        return SkillProvider.get(player).isActive(category, skillId);
    }

    /** True while the skill's cooldown, started at the stored game time, has not run out at gameTime. */
    public static boolean isCooldownSkill(PlayerEntity player, String category, String skillId, long gameTime, long cooldownTicks) {
        Map<String, Long> starts = SkillProvider.get(player).getSkillCooldownGameTime().get(category);
        Long start = starts == null ? null : starts.get(SkillData.key(skillId));
        return start != null && gameTime - start < cooldownTicks;
    }

    /**
     * Host/test entry: turns a skill on (learning it) or off for a player, as the player would in skillcore's
     * skill screen. Client and server player objects of that player see the change at once.
     */
    public static void setSkillEnabled(PlayerEntity player, String category, String skillId, boolean enabled) {
        SkillProvider.get(player).setActive(category, skillId, enabled);
    }
}
