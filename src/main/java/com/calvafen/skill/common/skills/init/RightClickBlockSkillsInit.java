/*
 * Registers two right-click-on-block skills into SkillInit.RIGHT_CLICK_BLOCK_SKILLS, one under
 * "farming" and one under "excavation". Each one's logic lives in its own handler class.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.RightClickBlockAction;
import com.calvafen.skill.common.skills.skills.skill.farming.Harvesting;
import com.calvafen.skill.common.skills.skills.skill.golden.GoldenPickaxeLight;

public class RightClickBlockSkillsInit
{
    public static void rightClickBlockInit()
    {
        // Harvesting holds all of its logic.
        SkillInit.RIGHT_CLICK_BLOCK_SKILLS.add(new RightClickBlockAction("farming", "skill:harvest", new Harvesting()));
        // Filed under the "excavation" group even though its handler class sits in the golden
        // package.
        SkillInit.RIGHT_CLICK_BLOCK_SKILLS.add(new RightClickBlockAction("excavation", "skill:golden_pickaxe_light", new GoldenPickaxeLight()));
    }
}
