/*
 * Immutable record pairing an ITickSkill handler with its category and skillId; arguments are
 * stored unchanged, without null checks.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

public class TickAction {
    public final String category;
    public final String skillId;
    public final ITickSkill handler;

    public TickAction(String category,String skillId, ITickSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
