/*
 * Registers drop-on-kill skills into SkillInit.LIVING_DROP_SKILLS: three skull tiers under
 * "excavation", then two Botania mana ingot tiers added through botania().
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.LivingDropAction;
import com.calvafen.skill.common.skills.skills.botania.mana.ManaIngot;
import com.calvafen.skill.common.skills.skills.skill.excavation.Skull;

public class LivingDropSkillsInit
{
    public static void livingDropSkillsInit()
    {
        // All skull tiers share the 0.4 value and enable the two flags one at a time: false/false,
        // then true/false, then true/true.
        SkillInit.LIVING_DROP_SKILLS.add(new LivingDropAction("excavation", "skill:skull_i", new Skull(0.4, false, false)));
        SkillInit.LIVING_DROP_SKILLS.add(new LivingDropAction("excavation", "skill:skull_ii", new Skull(0.4, true, false)));
        SkillInit.LIVING_DROP_SKILLS.add(new LivingDropAction("excavation", "skill:skull_iii", new Skull(0.4, true, true)));

        botania();
    }

    private static void botania()
    {
        // From tier i to tier ii, both float arguments grow fivefold (0.02 to 0.1 and 0.025 to
        // 0.125), and the int rises from 2 to 3.
        SkillInit.LIVING_DROP_SKILLS.add(new LivingDropAction("botania", "botania:mana_ingot_i", new ManaIngot(0.02F, 0.025F, 2)));
        SkillInit.LIVING_DROP_SKILLS.add(new LivingDropAction("botania", "botania:mana_ingot_ii", new ManaIngot(0.1F, 0.125F, 3)));
    }
}
