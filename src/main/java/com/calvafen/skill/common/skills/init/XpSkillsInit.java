/*
 * Registers four experience skills into SkillInit.XP_SKILLS, all in category "xp" and sharing the
 * "xp_boost" key. Tiers i–iii use XpBoost with rising values, and tier iv switches to
 * LevelXpBoost.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.XpAction;
import com.calvafen.skill.common.skills.skills.skill.effect.xp.LevelXpBoost;
import com.calvafen.skill.common.skills.skills.skill.effect.xp.XpBoost;

public class XpSkillsInit {
    public static void xpSkillsInit(){
        SkillInit.XP_SKILLS.add(new XpAction("xp","skill:xp_boost_i","xp_boost",new XpBoost(3)));
        SkillInit.XP_SKILLS.add(new XpAction("xp","skill:xp_boost_ii","xp_boost",new XpBoost(8)));
        SkillInit.XP_SKILLS.add(new XpAction("xp","skill:xp_boost_iii","xp_boost",new XpBoost(16)));
        SkillInit.XP_SKILLS.add(new XpAction("xp","skill:xp_boost_iv","xp_boost",new LevelXpBoost(16,1,1)));
    }
}
