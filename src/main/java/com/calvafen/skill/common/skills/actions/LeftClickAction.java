/*
 * Immutable record pairing an ILeftClickSkill handler with the category and skillId it is filed
 * under; all fields are final.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.ILeftClickSkill;

public class LeftClickAction {
    public final String category;
    public final String skillId;
    public final ILeftClickSkill handler;

    public LeftClickAction(String category,String skillId, ILeftClickSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
