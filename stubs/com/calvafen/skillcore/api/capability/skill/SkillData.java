// Stand-in for the skillcore mod's skill data implementation (the mod cannot be had here): plain maps keyed by category and "ns:path" id.
package com.calvafen.skillcore.api.capability.skill;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class SkillData implements ISkillData {
    private final Map<String, Set<String>> learned = new HashMap<>();
    private final Map<String, Set<String>> active = new HashMap<>();
    private final Map<String, Map<String, Long>> cooldown = new HashMap<>();
    private final Map<String, Map<String, Long>> cooldownGameTime = new HashMap<>();

    /** "ns:path" form of a skill id given as a string (no namespace means "minecraft", as ResourceLocation reads it). */
    /** Forgets every learned and active skill and every cooldown. */
    public void clear() {
        learned.clear();
        active.clear();
        cooldown.clear();
        cooldownGameTime.clear();
    }

    public static String key(String skillId) {
        return skillId.indexOf(':') >= 0 ? skillId : "minecraft:" + skillId;
    }

    public boolean hasSkill(String category, String skillId) {
        return learned.getOrDefault(category, Set.of()).contains(key(skillId));
    }

    public boolean isActive(String category, String skillId) {
        return active.getOrDefault(category, Set.of()).contains(key(skillId));
    }

    /** Switches a skill on (learning it too) or off (it stays learned), as skillcore's skill screen does. */
    public void setActive(String category, String skillId, boolean on) {
        String id = key(skillId);
        if (on) {
            learned.computeIfAbsent(category, c -> new LinkedHashSet<>()).add(id);
            active.computeIfAbsent(category, c -> new LinkedHashSet<>()).add(id);
        } else {
            Set<String> s = active.get(category);
            if (s != null) s.remove(id);
        }
    }

    @Override
    public boolean hasSkill(String category, ResourceLocation skillId) {
        return hasSkill(category, skillId.toString());
    }

    @Override
    public boolean isActive(String category, ResourceLocation skillId) {
        return isActive(category, skillId.toString());
    }

    /** Ids ("ns:path") of every active skill, in any category. */
    public Set<String> getEnabledSkillIds() {
        Set<String> ids = new LinkedHashSet<>();
        for (Set<String> s : active.values()) ids.addAll(s);
        return ids;
    }

    @Override
    public void setSkillCooldown(String category, ResourceLocation skillId, long ticks) {
        cooldown.computeIfAbsent(category, c -> new HashMap<>()).put(key(skillId.toString()), ticks);
    }

    @Override
    public void setSkillCooldownGameTime(String category, ResourceLocation skillId, long gameTime) {
        cooldownGameTime.computeIfAbsent(category, c -> new HashMap<>()).put(key(skillId.toString()), gameTime);
    }

    @Override
    public Map<String, Map<String, Long>> getSkillCooldown() {
        return cooldown;
    }

    @Override
    public Map<String, Map<String, Long>> getSkillCooldownGameTime() {
        return cooldownGameTime;
    }

    /** Replaces a live cooldown map with a synced copy (what the client does with skillcore's sync packets). */
    public static void replace(Map<String, Map<String, Long>> live, Map<String, Map<String, Long>> copy) {
        live.clear();
        copy.forEach((c, m) -> live.put(c, new HashMap<>(m)));
    }
}
