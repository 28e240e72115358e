package com.calvafen.skill.client.keys;

import com.calvafen.skillcore.client.keys.custom.CustomKeyBind;

/**
 * 包含自定義按鍵信息封裝類。
 *
 * @param keybind 自定義按鍵綁定
 * @param category 分類(例如 "excavation")
 * @param skillId 技能ID(如 "skill:ore_mining")
 */
public record SkillActiveCustomKeyBind(CustomKeyBind keybind, String category, String skillId) {
}
