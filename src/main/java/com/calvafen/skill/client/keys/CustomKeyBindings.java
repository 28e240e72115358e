/*
 * Declares the client key binds as static fields and fills them in init(), which must run before
 * any field is read, since every field stays null until then. Skill and function binds are
 * registered straight with the skillcore registry. Skill-activation binds go through the
 * same-package CustomKeybindRegistry, which also pairs each bind with a category and a skill id.
 * Each field keeps the CustomKeyBind that its registry call returns, and every bind passes the
 * same default key value, -1.
 */
package com.calvafen.skill.client.keys;

import com.calvafen.skillcore.client.keys.custom.CustomKeyBind;

public class CustomKeyBindings {

    // 技能按键
    public static CustomKeyBind RAIN;
    public static CustomKeyBind RECALL_DIAMOND_SWORD;
    public static CustomKeyBind ARROW_CLONE_PLAYER;
    public static CustomKeyBind DOWSING;//勘探

    // 功能按键
    public static CustomKeyBind ENTITY_INFO;
    public static CustomKeyBind EDIT_SCREEN;
    public static CustomKeyBind ENTITY_DAMAGE_INFO; // 戰鬥傷害數字
    public static CustomKeyBind STEP_ASSIST;
    // ========== 技能激活按键 ==========
    //连锁挖掘
    public static CustomKeyBind ORE_MINING;
    //自动熔炼
    public static CustomKeyBind AUTO_SMELT;
    //磁铁
    public static CustomKeyBind MAGNET;
    //虚空挖掘
    public static CustomKeyBind VOID_MINING;
    //范围挖掘
    public static CustomKeyBind AOE_MINING_I;
    public static CustomKeyBind AOE_MINING_II;
    public static CustomKeyBind AOE_MINING_III;
    //金镐·光亮
    public static CustomKeyBind GOLDEN_PICKAXE_LIGHT;
    //钻石御剑
    public static CustomKeyBind DIAMOND_SURROUND_I;
    public static CustomKeyBind DIAMOND_SURROUND_II;

    //金剑盾
    public static CustomKeyBind GOLDEN_SWORD_SHIELD;
    //万箭
    public static CustomKeyBind BOW_SCATTER_ARROW;
    // 食物技
    public static CustomKeyBind FOOD_III; // 食物III



    /**
     * Registers in three groups: skills, then functions, then skill-activation binds. A second
     * call reassigns every field, and each skill-activation bind is appended again to the
     * same-package lists, which never check for an existing id.
     */
    public static void init() {
        // 注册技能按键
        RAIN = com.calvafen.skillcore.client.keys.custom.CustomKeybindRegistry.registerSkill("skill.rain", "唤雨", -1);
        RECALL_DIAMOND_SWORD = com.calvafen.skillcore.client.keys.custom.CustomKeybindRegistry.registerSkill("skill.recall_diamond_sword", "召回钻石剑", -1);
        ARROW_CLONE_PLAYER = com.calvafen.skillcore.client.keys.custom.CustomKeybindRegistry.registerSkill("skill.arrow_clone_player", "替身射击", -1);
        DOWSING = com.calvafen.skillcore.client.keys.custom.CustomKeybindRegistry.registerSkill("skill.dowsing", "勘探", -1);

        // 注册功能按键
        ENTITY_INFO = com.calvafen.skillcore.client.keys.custom.CustomKeybindRegistry.registerFunction("func.entity_info", "开启/关闭实体信息栏", -1);
        EDIT_SCREEN = com.calvafen.skillcore.client.keys.custom.CustomKeybindRegistry.registerFunction("func.edit_screen", "打开生物信息栏配置窗口", -1);
        ENTITY_DAMAGE_INFO = com.calvafen.skillcore.client.keys.custom.CustomKeybindRegistry.registerFunction("func.entity_damage_info", "开启/关闭战斗伤害数字", -1);
        STEP_ASSIST = com.calvafen.skillcore.client.keys.custom.CustomKeybindRegistry.registerFunction("func.step_assist", "开启/关闭步进辅助功能", -1);

        // ✅ 注册技能激活按键（分类与技能表中注册的分类一致）
        ORE_MINING = CustomKeybindRegistry.registerSkillActive("skillactive.ore_mining", "连锁挖掘", "excavation", "skill:ore_mining", -1);
        AUTO_SMELT = CustomKeybindRegistry.registerSkillActive("skillactive.auto_smelt", "熔炼", "excavation", "skill:auto_smelt", -1);
        MAGNET = CustomKeybindRegistry.registerSkillActive("skillactive.magnet", "磁铁", "excavation", "skill:magnet", -1);
        VOID_MINING = CustomKeybindRegistry.registerSkillActive("skillactive.void_mining", "虚空挖掘", "excavation", "skill:void_mining", -1);
        AOE_MINING_I = CustomKeybindRegistry.registerSkillActive("skillactive.aoe_mining_i", "范围挖掘I", "excavation", "skill:aoe_mining_i", -1);
        AOE_MINING_II = CustomKeybindRegistry.registerSkillActive("skillactive.aoe_mining_ii", "范围挖掘II", "excavation", "skill:aoe_mining_ii", -1);
        AOE_MINING_III = CustomKeybindRegistry.registerSkillActive("skillactive.aoe_mining_iii", "范围挖掘III", "excavation", "skill:aoe_mining_iii", -1);
        GOLDEN_PICKAXE_LIGHT = CustomKeybindRegistry.registerSkillActive("skillactive.golden_pickaxe_light", "金镐·光亮", "excavation", "skill:golden_pickaxe_light", -1);
        // The damage group starts here. The two tiers of this skill each get their own bind and
        // skill id, as the three mining tiers above do.
        DIAMOND_SURROUND_I = CustomKeybindRegistry.registerSkillActive("skillactive.diamond_surround_i", "钻石·御剑I", "damage", "skill:diamond_surround_i", -1);
        DIAMOND_SURROUND_II = CustomKeybindRegistry.registerSkillActive("skillactive.diamond_surround_ii", "钻石·御剑II", "damage", "skill:diamond_surround_ii", -1);
        GOLDEN_SWORD_SHIELD = CustomKeybindRegistry.registerSkillActive("skillactive.golden_sword_shield", "金·剑盾", "damage", "skill:golden_sword_shield", -1);
        // The skill id here is skill:scatter_arrow, without the bow_ part of the bind id, so code
        // that maps a bind to its skill must read skillId rather than derive it from the bind id.
        BOW_SCATTER_ARROW = CustomKeybindRegistry.registerSkillActive("skillactive.bow_scatter_arrow", "万箭", "damage", "skill:scatter_arrow", -1);
        FOOD_III = CustomKeybindRegistry.registerSkillActive("skillactive.food_iii", "食物III", "food", "skill:food_iii", -1);
    }

}
