/*
 * Entity-join registration entry point whose empty body registers nothing.
 */
package com.calvafen.skill.common.skills.init;

public class EntityJoinSkillsInit {

    public static void entityJoinSkillsInit(){
    }

}
