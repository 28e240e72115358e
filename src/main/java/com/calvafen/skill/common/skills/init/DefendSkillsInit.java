/*
 * Registers defensive skills into SkillInit.DEFEND_SKILLS: armor tiers and item-based defenses
 * handled by defend classes, then one inline Botania handler added through botania(). Each handler
 * receives the event, both entities, the main-hand stack and the reduced damage so far, and
 * returns a damage value.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.DefendAction;
import com.calvafen.skill.common.skills.skills.skill.ArmorDefend;
import com.calvafen.skill.common.skills.skills.skill.defend.DefaultDefend;
import com.calvafen.skill.common.skills.skills.skill.defend.PotionDefend;
import com.calvafen.skillcore.libs.util.SkillUtil;

import net.minecraft.item.ArmorMaterial;
import net.minecraft.util.DamageSource;

public class DefendSkillsInit
{
    public static void defendInit()
    {
        // The armor tiers use 1, 1, 2 and 4, matching the steps of the attack damage tiers.
        SkillInit.DEFEND_SKILLS.add(new DefendAction("damage", "skill:armor_i", new DefaultDefend(1.0F)));
        SkillInit.DEFEND_SKILLS.add(new DefendAction("damage", "skill:armor_ii", new DefaultDefend(1.0F)));
        SkillInit.DEFEND_SKILLS.add(new DefendAction("damage", "skill:armor_iii", new DefaultDefend(2.0F)));
        SkillInit.DEFEND_SKILLS.add(new DefendAction("damage", "skill:armor_iv", new DefaultDefend(4.0F)));

        // golden_armor is tied to ArmorMaterial.GOLD with a 2.0F value, instead of an item id.
        SkillInit.DEFEND_SKILLS.add(new DefendAction("damage", "skill:golden_armor", new ArmorDefend(ArmorMaterial.GOLD, 2.0F)));
        SkillInit.DEFEND_SKILLS.add(new DefendAction("damage", "skill:netherite_protect", new PotionDefend()));
        botania();
    }

    private static void botania()
    {
        // The event is cancelled only when the main-hand stack is the thunder sword and the source
        // is one specific DamageSource constant. The comparison uses ==, so only that shared
        // instance matches. reducedDamage is returned unchanged in both cases, so this handler
        // does nothing but cancel.
        SkillInit.DEFEND_SKILLS.add(new DefendAction("botania", "botania:immune_lightning", (event, victim, attacker, mainHand, reducedDamage) ->
        {
            if (SkillUtil.hasItem(mainHand, "botania:thunder_sword") && event.getSource() == DamageSource.field_180137_b)
            {
                event.setCanceled(true);
            }
            return reducedDamage;
        }));
    }
}
