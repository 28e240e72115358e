/*
 * Immutable record pairing an IRightClickBlockSkill handler with the category and skillId it is
 * filed under; all three fields are final.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IRightClickBlockSkill;

public class RightClickBlockAction {
    public final String category;
    public final String skillId;
    public final IRightClickBlockSkill handler;

    public RightClickBlockAction(String category,String skillId, IRightClickBlockSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
