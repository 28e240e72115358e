/*
 * Immutable record pairing an IDeathSkill handler with its category and skillId; the constructor
 * stores arguments as given, nulls included.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IDeathSkill;

public class DeathAction {
    public final String category;
    public final String skillId;
    public final IDeathSkill handler;

    public DeathAction(String category,String skillId, IDeathSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
