/*
 * Immutable holder pairing a skill's category and id with the IShieldBlockSkill handler to run for
 * it; all three fields are final and set only here.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IShieldBlockSkill;

public class ShieldBlockAction {

    public final String category;
    public final String skillId;
    public final IShieldBlockSkill handler;

    public ShieldBlockAction(String category, String skillId, IShieldBlockSkill handler) {
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
