/*
 * Fills SkillInit.ATTACK_DAMAGE_SKILLS with AttackDamageAction entries. Each entry pairs a group
 * string ("damage", "botania" or "apocalypse"), a skill id and an IAttackDamageSkill handler.
 * attackDamageInit adds the base entries first and then calls botania() and apocalypse(), so add
 * is called in the order written here. The four inline lambdas match IAttackDamageSkill.onAttack
 * and use only bonus. Every other handler is a class configured through its constructor arguments.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.AttackDamageAction;
import com.calvafen.skill.common.skills.skills.apocalypse.damage.LevelDamage;
import com.calvafen.skill.common.skills.skills.apocalypse.damage.TimeDamage;
import com.calvafen.skill.common.skills.skills.botania.manasteel.DoubleEdgedDamage;
import com.calvafen.skill.common.skills.skills.botania.star.StarAdditionalDamage;
import com.calvafen.skill.common.skills.skills.botania.thunder.LightningStrike;
import com.calvafen.skill.common.skills.skills.skill.DefaultDamage;
import com.calvafen.skill.common.skills.skills.skill.shield.ShieldDamage;

public class AttackDamageSkillsInit {

    /**
     * Each call appends another copy of every entry, because nothing here checks for ids that are
     * already present, so this should run once.
     */
    public static void attackDamageInit(){

        // Each damage_* lambda returns bonus plus a constant and never reads event, attacker,
        // victim or mainHand. If all four tiers are applied to one hit, they add 1 + 1 + 2 + 4 =
        // 8.0 on top of the incoming bonus.
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("damage", "skill:damage_i",
                (event, attacker, victim, mainHand, bonus) ->
                        bonus + 1.0f
        ));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("damage", "skill:damage_ii",
                (event, attacker, victim, mainHand, bonus) ->
                        bonus + 1.0f
        ));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("damage", "skill:damage_iii",
                (event, attacker, victim, mainHand, bonus) ->
                        bonus + 2.0f
        ));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("damage", "skill:damage_iv",
                (event, attacker, victim, mainHand, bonus) ->
                        bonus + 4.0f
        ));
        // DefaultDamage takes an item id string, an amount and a boolean flag, and the bow tiers
        // and botania swords below reuse the same shape.
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("damage", "skill:golden_damage",
                new DefaultDamage("minecraft:golden_sword", 2.0f, true)));

        // The bow tiers add 1.0, 1.0 and 2.0, which is 4.0 in total if all three apply.
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("damage", "skill:bow_damage_i",
                new DefaultDamage("minecraft:bow", 1.0f, true)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("damage", "skill:bow_damage_ii",
                new DefaultDamage("minecraft:bow", 1.0f, true)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("damage", "skill:bow_damage_iii",
                new DefaultDamage("minecraft:bow", 2.0f, true)));

        // Both shield tiers pass the same 1.0 to ShieldDamage.
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("damage", "skill:shield_i",
                new ShieldDamage(1.0f)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("damage", "skill:shield_ii",
                new ShieldDamage(1.0f)));

        botania();
        apocalypse();
    }

    private static void botania(){
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:manasteel_sword_i",
                new DefaultDamage("botania:manasteel_sword", 1.0f, true)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:manasteel_sword_ii",
                new DefaultDamage("botania:manasteel_sword", 1.0f, true)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:terra_sword_i",
                new DefaultDamage("botania:terra_sword", 2.0f, true)));
        // star_i gives botania:star_sword a fixed 2.0 through DefaultDamage. star_ii and star_iii
        // switch to StarAdditionalDamage with 1.0 and 2.0.
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:star_i",
                new DefaultDamage("botania:star_sword", 2.0f, true)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:star_ii",
                new StarAdditionalDamage(1.0f)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:star_iii",
                new StarAdditionalDamage(2.0f)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:thunder_i",
                new DefaultDamage("botania:thunder_sword", 2.0f, true)));
        // The three lightning_strike tiers differ only in the value given to LightningStrike: 0.2,
        // 0.4 and 0.6.
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:lightning_strike_i",
                new LightningStrike(0.2f)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:lightning_strike_ii",
                new LightningStrike(0.4f)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:lightning_strike_iii",
                new LightningStrike(0.6f)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("botania", "botania:double_edged_i",
                new DoubleEdgedDamage(0.2f)));
    }

    private static void apocalypse(){
        // TimeDamage takes an int (10), while LevelDamage takes a float (0.1f).
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("apocalypse", "apocalypse:time_damage",
                new TimeDamage(10)));
        SkillInit.ATTACK_DAMAGE_SKILLS.add(new AttackDamageAction("apocalypse", "apocalypse:level_damage",
                new LevelDamage(0.1f)));
    }

}
