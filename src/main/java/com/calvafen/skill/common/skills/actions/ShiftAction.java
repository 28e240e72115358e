/*
 * Immutable record pairing an IShiftSkill handler with its category and skillId; each final field
 * is assigned once by the constructor.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IShiftSkill;

public class ShiftAction {
    public final String category;
    public final String skillId;
    public final IShiftSkill handler;

    public ShiftAction(String category,String skillId, IShiftSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
