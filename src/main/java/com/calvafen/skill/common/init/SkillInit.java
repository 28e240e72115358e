/*
 * Holds one static collection of action records per trigger kind and exposes init, which calls
 * each kind's own init method in a fixed order. Twelve kinds are kept in ArrayLists, which keep
 * insertion order and allow duplicates. The five kinds whose action records carry a groupId are
 * kept in HashSets instead. All collections are plain and unsynchronized, are shared by every
 * caller through these static fields, and are empty when the class loads.
 */
package com.calvafen.skill.common.init;

import com.calvafen.skill.common.skills.actions.AttackAction;
import com.calvafen.skill.common.skills.actions.BreakBlockAction;
import com.calvafen.skill.common.skills.actions.DeathAction;
import com.calvafen.skill.common.skills.actions.DefendAction;
import com.calvafen.skill.common.skills.actions.EnchantmentAction;
import com.calvafen.skill.common.skills.actions.EquipmentChangeAction;
import com.calvafen.skill.common.skills.actions.KeyInputAction;
import com.calvafen.skill.common.skills.actions.LeftClickAction;
import com.calvafen.skill.common.skills.actions.LivingDropAction;
import com.calvafen.skill.common.skills.actions.PotionAction;
import com.calvafen.skill.common.skills.actions.RightClickAction;
import com.calvafen.skill.common.skills.actions.RightClickBlockAction;
import com.calvafen.skill.common.skills.actions.ShieldBlockAction;
import com.calvafen.skill.common.skills.actions.ShiftAction;
import com.calvafen.skill.common.skills.actions.TickAction;
import com.calvafen.skill.common.skills.actions.UseItemFinishAction;
import com.calvafen.skill.common.skills.actions.XpAction;
import com.calvafen.skill.common.skills.init.AttackSkillsInit;
import com.calvafen.skill.common.skills.init.BreakBlockSkillsInit;
import com.calvafen.skill.common.skills.init.DeathSkillsInit;
import com.calvafen.skill.common.skills.init.DefendSkillsInit;
import com.calvafen.skill.common.skills.init.EnchantmentSkillsInit;
import com.calvafen.skill.common.skills.init.EquipmentChangeSkillsInit;
import com.calvafen.skill.common.skills.init.KeyInputSkillsInit;
import com.calvafen.skill.common.skills.init.LeftClickSkillsInit;
import com.calvafen.skill.common.skills.init.LivingDropSkillsInit;
import com.calvafen.skill.common.skills.init.PotionSkillsInit;
import com.calvafen.skill.common.skills.init.RightClickBlockSkillsInit;
import com.calvafen.skill.common.skills.init.RightClickSkillsInit;
import com.calvafen.skill.common.skills.init.ShieldBlockSkillsInit;
import com.calvafen.skill.common.skills.init.ShiftSkillsInit;
import com.calvafen.skill.common.skills.init.TickSkillsInit;
import com.calvafen.skill.common.skills.init.UseItemFinishSkillsInit;
import com.calvafen.skill.common.skills.init.XpSkillsInit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SkillInit {
    /**
     * A list keeps entries in the order they were added. Adding the same action twice leaves two
     * entries, and anything walking the list sees both.
     */
    public static final List<AttackAction> ATTACK_SKILLS = new ArrayList<>();
    public static final List<DefendAction> DEFEND_SKILLS = new ArrayList<>();
    public static final List<RightClickAction> RIGHT_CLICK_SKILLS = new ArrayList<>();
    public static final List<RightClickBlockAction> RIGHT_CLICK_BLOCK_SKILLS = new ArrayList<>();
    public static final List<TickAction> TICK_SKILLS = new ArrayList<>();
    public static final List<BreakBlockAction> BREAK_BLOCK_SKILLS = new ArrayList<>();
    public static final List<DeathAction> DEATH_SKILLS = new ArrayList<>();
    public static final List<LeftClickAction> LEFT_CLICK_SKILLS = new ArrayList<>();
    public static final List<ShiftAction> SHIFT_SKILLS = new ArrayList<>();
    public static final List<LivingDropAction> LIVING_DROP_SKILLS = new ArrayList<>();
    public static final List<UseItemFinishAction> USE_ITEM_FINISH_SKILLS = new ArrayList<>();
    public static final List<ShieldBlockAction> SHIELD_BLOCK_SKILLS = new ArrayList<>();

    /**
     * None of the shown action classes override equals or hashCode, so these sets compare by
     * identity. Two separately built actions with the same category, skillId and groupId are both
     * kept, while adding one instance twice keeps it once. A HashSet's iteration order is
     * unrelated to insertion order.
     */
    public static final Set<EnchantmentAction> ENCHANTMENT_SKILLS = new HashSet<>();
    public static final Set<XpAction> XP_SKILLS = new HashSet<>();
    public static final Set<PotionAction> POTION_SKILLS = new HashSet<>();
    public static final Set<EquipmentChangeAction> EQUIPMENT_CHANGE_SKILLS = new HashSet<>();
    public static final Set<KeyInputAction> KEY_INPUT_SKILLS = new HashSet<>();

    /**
     * Runs the per-kind init methods one after another on the calling thread, list-backed kinds
     * first and then set-backed kinds, matching the field order above. Calling init again runs
     * every per-kind method again.
     */
    public static void init(){
        AttackSkillsInit.attackInit();
        DefendSkillsInit.defendInit();
        RightClickSkillsInit.rightClickInit();
        RightClickBlockSkillsInit.rightClickBlockInit();
        TickSkillsInit.tickSkillInit();
        BreakBlockSkillsInit.breakBlockInit();
        DeathSkillsInit.deathSkillsInit();
        LeftClickSkillsInit.leftClickSkillsInit();
        ShiftSkillsInit.shiftSkillsInit();
        LivingDropSkillsInit.livingDropSkillsInit();
        UseItemFinishSkillsInit.useItemFinishSkillsInit();
        ShieldBlockSkillsInit.shieldBlockSkillsInit();

        // From here on, the calls cover the five set-backed kinds.
        EnchantmentSkillsInit.enchantmentSkillsInit();
        XpSkillsInit.xpSkillsInit();
        PotionSkillsInit.potionSkillsInit();
        EquipmentChangeSkillsInit.equipmentChangeSkillsInit();
        KeyInputSkillsInit.keyInputSkillsInit();
    }

}
