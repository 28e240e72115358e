/*
 * Registers two shield-block handlers into SkillInit.SHIELD_BLOCK_SKILLS as ShieldBlockAction
 * entries in the "damage" group, adding ShieldHeal before AdvancedShieldHeal. Neither handler
 * takes constructor arguments.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.ShieldBlockAction;
import com.calvafen.skill.common.skills.skills.skill.shield.AdvancedShieldHeal;
import com.calvafen.skill.common.skills.skills.skill.shield.ShieldHeal;

public class ShieldBlockSkillsInit {

    public static void shieldBlockSkillsInit(){
        SkillInit.SHIELD_BLOCK_SKILLS.add(new ShieldBlockAction("damage", "skill:shield_heal",
                new ShieldHeal()));
        SkillInit.SHIELD_BLOCK_SKILLS.add(new ShieldBlockAction("damage", "skill:advanced_shield_heal",
                new AdvancedShieldHeal()));

    }

}
