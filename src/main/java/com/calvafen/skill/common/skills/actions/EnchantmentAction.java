/*
 * Immutable record pairing an IEnchantmentSkill handler with category, skillId and groupId.
 * Without its own equals, two records with equal strings still count as distinct.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IEnchantmentSkill;

public class EnchantmentAction {
    public final String category;
    public final String skillId;
    public final String groupId;
    public final IEnchantmentSkill handler;

    public EnchantmentAction(String category,String skillId, String groupId, IEnchantmentSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.groupId = groupId;
        this.handler = handler;
    }
}
