/*
 * Immutable record pairing an IXpSkill handler with category, skillId and groupId. The constructor
 * sets handler before groupId; order is irrelevant since each final field is assigned once.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IXpSkill;

public class XpAction {
    public final String category;
    public final String skillId;
    public final String groupId;
    public final IXpSkill handler;

    public XpAction(String category,String skillId, String groupId, IXpSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.handler = handler;
        this.groupId = groupId;
    }
}
