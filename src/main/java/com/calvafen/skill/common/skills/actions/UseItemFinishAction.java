/*
 * Immutable holder pairing a skill's category and id with the IUseItemFinishSkill handler to run
 * for it; all three fields are final and set only here.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IUseItemFinishSkill;

public class UseItemFinishAction {

    public final String category;
    public final String skillId;
    public final IUseItemFinishSkill handler;

    public UseItemFinishAction(String category, String skillId, IUseItemFinishSkill handler) {
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
