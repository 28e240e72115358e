/*
 * Immutable record pairing an IPotionSkill handler with category, skillId and groupId. Equality is
 * by identity, as it does not override equals.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IPotionSkill;

public class PotionAction {
    public final String category;
    public final String skillId;
    public final String groupId;
    public final IPotionSkill handler;

    public PotionAction(String category,String skillId, String groupId, IPotionSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.groupId = groupId;
        this.handler = handler;
    }
}
