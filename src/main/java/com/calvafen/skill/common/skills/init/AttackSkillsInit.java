/*
 * Registers every attack-time skill into the shared SkillInit.ATTACK_SKILLS list, each as an
 * AttackAction holding a group string, a skill id and a handler. Inline handlers take the
 * bonusDamage passed in and return it plus a constant, while the other entries hand the work to
 * skill classes configured by constructor arguments. attackInit adds the base entries first and
 * then calls botania() and apocalypse(), which fixes the order entries hold in the list.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.AttackAction;
import com.calvafen.skill.common.skills.skills.apocalypse.damage.LevelDamage;
import com.calvafen.skill.common.skills.skills.apocalypse.damage.TimeDamage;
import com.calvafen.skill.common.skills.skills.botania.manasteel.DoubleEdgedDamage;
import com.calvafen.skill.common.skills.skills.botania.star.StarAdditionalDamage;
import com.calvafen.skill.common.skills.skills.botania.thunder.LightningStrike;
import com.calvafen.skill.common.skills.skills.skill.DefaultDamage;
import com.calvafen.skill.common.skills.skills.skill.SmashDamage;

public class AttackSkillsInit
{
    public static void attackInit()
    {
        // The four damage tiers add 1, 1, 2 and 4 to whatever bonus they receive; for example a
        // bonusDamage of 0.5 comes back as 1.5 from damage_i and as 4.5 from damage_iv.
        SkillInit.ATTACK_SKILLS.add(new AttackAction("damage", "skill:damage_i", (event, attacker, victim, mainHand, bonusDamage) ->
        {
            return bonusDamage + 1.0F;
        }));

        SkillInit.ATTACK_SKILLS.add(new AttackAction("damage", "skill:damage_ii", (event, attacker, victim, mainHand, bonusDamage) ->
        {
            return bonusDamage + 1.0F;
        }));

        SkillInit.ATTACK_SKILLS.add(new AttackAction("damage", "skill:damage_iii", (event, attacker, victim, mainHand, bonusDamage) ->
        {
            return bonusDamage + 2.0F;
        }));

        SkillInit.ATTACK_SKILLS.add(new AttackAction("damage", "skill:damage_iv", (event, attacker, victim, mainHand, bonusDamage) ->
        {
            return bonusDamage + 4.0F;
        }));

        // golden_damage reuses DefaultDamage keyed to an item id with an amount of 2.0F and a true
        // flag, the same pattern the Botania sword tiers below use.
        SkillInit.ATTACK_SKILLS.add(new AttackAction("damage", "skill:golden_damage", new DefaultDamage("minecraft:golden_sword", 2.0F, true)));
        SkillInit.ATTACK_SKILLS.add(new AttackAction("ender", "skill:ender_smash", new SmashDamage()));

        // Called after the base skills, so Botania and Apocalypse entries come after them in
        // ATTACK_SKILLS.
        botania();
        apocalypse();
    }

    private static void botania()
    {
        // The two manasteel tiers are built with identical arguments and differ only by their
        // skill id.
        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:manasteel_sword_i", new DefaultDamage("botania:manasteel_sword", 1.0F, true)));
        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:manasteel_sword_ii", new DefaultDamage("botania:manasteel_sword", 1.0F, true)));
        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:terra_sword_i", new DefaultDamage("botania:terra_sword", 2.0F, true)));

        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:star_i", new DefaultDamage("botania:star_sword", 2.0F, true)));
        // star_ii and star_iii differ only in the amount given to StarAdditionalDamage, 1.0F
        // against 2.0F.
        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:star_ii", new StarAdditionalDamage(1.0F)));
        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:star_iii", new StarAdditionalDamage(2.0F)));

        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:thunder_i", new DefaultDamage("botania:thunder_sword", 2.0F, true)));

        // The lightning strike tiers step up by 0.2 each: 0.2, 0.4, then 0.6.
        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:lightning_strike_i", new LightningStrike(0.2F)));
        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:lightning_strike_ii", new LightningStrike(0.4F)));
        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:lightning_strike_iii", new LightningStrike(0.6F)));

        SkillInit.ATTACK_SKILLS.add(new AttackAction("botania", "botania:double_edged_i", new DoubleEdgedDamage(0.2F)));
    }

    private static void apocalypse()
    {
        // TimeDamage is given an int while LevelDamage is given a float, so the two constructors
        // are not interchangeable.
        SkillInit.ATTACK_SKILLS.add(new AttackAction("apocalypse", "apocalypse:time_damage", new TimeDamage(10)));
        SkillInit.ATTACK_SKILLS.add(new AttackAction("apocalypse", "apocalypse:level_damage", new LevelDamage(0.1F)));
    }
}
