// Stand-in for the skillcore mod's CustomKeybindRegistry (the mod cannot be had here): skill/function key binds and their categories.
package com.calvafen.skillcore.client.keys.custom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CustomKeybindRegistry {
    /** Category title -> its binds (for a mod's own category: the mod's live list), as skillcore's key screen lists them. */
    private static final Map<String, List<CustomKeyBind>> CATEGORIES = new LinkedHashMap<>();
    private static final List<CustomKeyBind> ALL = new ArrayList<>();

    static {
        // skillcore turns presses of bound keys into queued clicks before the mods' key listeners run.
        MinecraftForge.EVENT_BUS.register(CustomKeybindRegistry.class);
    }

    public static CustomKeyBind registerSkill(String id, String name, int defaultKey) {
        CustomKeyBind bind = new CustomKeyBind(id, name, defaultKey);
        CATEGORIES.computeIfAbsent("skill", t -> new ArrayList<>()).add(bind);
        return bind;
    }

    public static CustomKeyBind registerFunction(String id, String name, int defaultKey) {
        CustomKeyBind bind = new CustomKeyBind(id, name, defaultKey);
        CATEGORIES.computeIfAbsent("function", t -> new ArrayList<>()).add(bind);
        return bind;
    }

    public static void registerCategory(String title, List<CustomKeyBind> binds) {
        CATEGORIES.put(title, binds);
    }

    static void track(CustomKeyBind bind) {
        ALL.add(bind);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        if (event.getAction() != 1) return; // GLFW_PRESS only
        for (CustomKeyBind bind : ALL) {
            if (bind.getKey() != -1 && bind.getKey() == event.getKey()) bind.click();
        }
    }
}
