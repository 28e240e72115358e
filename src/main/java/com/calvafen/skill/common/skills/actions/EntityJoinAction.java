/*
 * Immutable holder pairing a skill's category and id with the IEntityJoinSkill handler to run for
 * it; all three fields are final and set only here.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IEntityJoinSkill;

public class EntityJoinAction {

    public final String category;
    public final String skillId;
    public final IEntityJoinSkill handler;

    public EntityJoinAction(String category, String skillId, IEntityJoinSkill handler) {
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
    }
}
