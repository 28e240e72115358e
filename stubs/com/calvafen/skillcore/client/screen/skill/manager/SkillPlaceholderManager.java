// Stand-in for the skillcore mod's SkillPlaceholderManager (the mod cannot be had here): text placeholders, name -> value of a player.
package com.calvafen.skillcore.client.screen.skill.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.entity.player.PlayerEntity;

public class SkillPlaceholderManager {
    private static final Map<String, Function<PlayerEntity, String>> PLACEHOLDERS = new LinkedHashMap<>();

    public static void register(String key, Function<PlayerEntity, String> value) {
        PLACEHOLDERS.put(key, value);
    }

    /** The placeholder's value for a player (what skillcore fills into skill descriptions), or null if none is registered. */
    public static String getValue(String key, PlayerEntity player) {
        Function<PlayerEntity, String> f = PLACEHOLDERS.get(key);
        return f == null ? null : f.apply(player);
    }
}
