/*
 * Immutable holder pairing a skill's category and id with the IAttackDamageSkill handler to run
 * for it; all three fields are final and set only here.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IAttackDamageSkill;

public class AttackDamageAction {

    public final String category;
    public final String skillId;
    public final IAttackDamageSkill handler;

    public AttackDamageAction(String category, String skillId, IAttackDamageSkill handler) {
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
