/*
 * Immutable record pairing an IAttackSkill handler with the category and skillId it is filed
 * under; nothing rejects null arguments.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IAttackSkill;

public class AttackAction {
    public final String category;
    public final String skillId;
    public final IAttackSkill handler;

    public AttackAction(String category,String skillId, IAttackSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
