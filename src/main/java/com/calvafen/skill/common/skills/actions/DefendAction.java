/*
 * Immutable record pairing an IDefendSkill handler with the category and skillId it is filed
 * under; all fields are final.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IDefendSkill;

public class DefendAction {
    public final String category;
    public final String skillId;
    public final IDefendSkill handler;

    public DefendAction(String category,String skillId, IDefendSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
