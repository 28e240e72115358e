package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.RightClickBlockAction;
import com.calvafen.skill.common.skills.skills.skill.farming.Harvesting;

public class RightClickBlockSkillsInit
{
    public static void rightClickBlockInit()
    {
        // The only right-click-block skill; Harvesting holds all of its logic.
        SkillInit.RIGHT_CLICK_BLOCK_SKILLS.add(new RightClickBlockAction("farming", "skill:harvest", new Harvesting()));
    }
}
