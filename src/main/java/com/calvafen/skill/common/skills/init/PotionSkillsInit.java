/*
 * Registers three potion boost tiers into SkillInit.POTION_SKILLS under the "xp" group with the
 * shared "potion_boost" key. The PotionBoost amounts double each tier: 1, 2, then 4.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.PotionAction;
import com.calvafen.skill.common.skills.skills.skill.effect.PotionBoost;

public class PotionSkillsInit
{
    public static void potionSkillsInit()
    {
        SkillInit.POTION_SKILLS.add(new PotionAction("xp", "skill:potion_boost_i", "potion_boost", new PotionBoost(1)));
        SkillInit.POTION_SKILLS.add(new PotionAction("xp", "skill:potion_boost_ii", "potion_boost", new PotionBoost(2)));
        SkillInit.POTION_SKILLS.add(new PotionAction("xp", "skill:potion_boost_iii", "potion_boost", new PotionBoost(4)));
    }
}
