/*
 * Keeps a list of skill-activation key binds and a parallel list that pairs each bind with its
 * category and skill id. A static block registers the bind list once, as a category, with the
 * skillcore registry.
 */
package com.calvafen.skill.client.keys;

import com.calvafen.skillcore.client.keys.custom.CustomKeyBind;

import java.util.ArrayList;
import java.util.List;

public class CustomKeybindRegistry {
    public static final List<CustomKeyBind> SKILL_ACTIVE_BINDS = new ArrayList<>();
    public static final List<SkillActiveCustomKeyBind> SKILL_ACTIVE = new ArrayList<>();
    static {
        // 只需要註冊一次分類，這裡設一個專屬的分類名
        com.calvafen.skillcore.client.keys.custom.CustomKeybindRegistry.registerCategory("技能激活按键设置", SKILL_ACTIVE_BINDS);
    }

    public static CustomKeyBind registerSkillActive(String keybindId, String name, String category, String skillId, int defaultKey) {
        CustomKeyBind bind = new CustomKeyBind(keybindId, name, defaultKey);
        SkillActiveCustomKeyBind active = new SkillActiveCustomKeyBind(bind, category, skillId);
        // Both lists are appended together, so the same index refers to the same bind in each.
        SKILL_ACTIVE_BINDS.add(bind);
        SKILL_ACTIVE.add(active);
        return bind;
    }
}
