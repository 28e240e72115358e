/*
 * Registers four enchantment boost tiers into SkillInit.ENCHANTMENT_SKILLS under the "xp" group,
 * all sharing the ENCHANT_BOOST key.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.EnchantmentAction;
import com.calvafen.skill.common.skills.skills.skill.effect.enchant.DefaultEnchantBoost;
import com.calvafen.skill.common.skills.skills.skill.effect.enchant.LevelEnchantBoost;

public class EnchantmentSkillsInit
{
    /**
     * Public so other code can refer to the same key string; every EnchantmentAction below
     * receives it as its third argument.
     */
    public static final String ENCHANT_BOOST = "enchant_boost";

    public static void enchantmentSkillsInit()
    {
        SkillInit.ENCHANTMENT_SKILLS.add(new EnchantmentAction("xp", "skill:enchant_boost_i", ENCHANT_BOOST, new DefaultEnchantBoost(1)));
        SkillInit.ENCHANTMENT_SKILLS.add(new EnchantmentAction("xp", "skill:enchant_boost_ii", ENCHANT_BOOST, new DefaultEnchantBoost(2)));
        SkillInit.ENCHANTMENT_SKILLS.add(new EnchantmentAction("xp", "skill:enchant_boost_iii", ENCHANT_BOOST, new DefaultEnchantBoost(4)));
        // The top tier switches to LevelEnchantBoost(4, 100), while the lower tiers use
        // DefaultEnchantBoost with 1, 2 and 4.
        SkillInit.ENCHANTMENT_SKILLS.add(new EnchantmentAction("xp", "skill:enchant_boost_iv", ENCHANT_BOOST, new LevelEnchantBoost(4, 100)));
    }
}
