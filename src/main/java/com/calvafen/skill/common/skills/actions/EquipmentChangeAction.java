/*
 * Immutable record pairing an IEquipmentChangeSkill handler with category, skillId and groupId. It
 * inherits identity equality, so a set keeps equal-looking copies apart.
 */
package com.calvafen.skill.common.skills.actions;

import com.calvafen.skill.common.skills.interfaces.IEquipmentChangeSkill;

public class EquipmentChangeAction {
    public final String category;
    public final String skillId;
    public final String groupId;
    public final IEquipmentChangeSkill handler;

    public EquipmentChangeAction(String category,String skillId, String groupId, IEquipmentChangeSkill handler){
        this.category = category;
        this.skillId = skillId;
        this.groupId = groupId;
        this.handler = handler;
    }
}
