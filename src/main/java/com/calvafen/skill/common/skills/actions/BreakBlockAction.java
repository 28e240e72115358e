/*
 * Immutable record pairing an IBreakBlockSkill handler with its category and skillId; each final
 * field is set once by the constructor.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IBreakBlockSkill;

public class BreakBlockAction {
    public final String category;
    public final String skillId;
    public final IBreakBlockSkill handler;

    public BreakBlockAction(String category,String skillId, IBreakBlockSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
