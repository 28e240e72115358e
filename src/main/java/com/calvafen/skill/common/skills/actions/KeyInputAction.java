/*
 * Immutable record pairing an IKeyInputSkill handler with category, skillId and groupId. Each
 * field is final and stored exactly as passed, without null checks.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IKeyInputSkill;

public class KeyInputAction {
    public final String category;
    public final String skillId;
    public final String groupId;
    public final IKeyInputSkill handler;

    public KeyInputAction(String category,String skillId, String groupId, IKeyInputSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.groupId = groupId;
        this.handler = handler;
    }
}
