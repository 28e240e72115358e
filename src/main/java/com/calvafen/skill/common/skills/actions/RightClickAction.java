/*
 * Immutable record pairing an IRightClickSkill handler with the category and skillId it is filed
 * under; arguments are stored as given.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IRightClickSkill;

public class RightClickAction {
    public final String category;
    public final String skillId;
    public final IRightClickSkill handler;

    public RightClickAction(String category,String skillId, IRightClickSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
