/*
 * Immutable record pairing an ILivingDropSkill handler with its category and skillId; the
 * constructor stores each argument unchanged, nulls included.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.ILivingDropSkill;

public class LivingDropAction {
    public final String category;
    public final String skillId;
    public final ILivingDropSkill handler;

    public LivingDropAction(String category,String skillId, ILivingDropSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
