/*
 * Holds the mod's id as one public static string constant.
 */
package com.calvafen.skill.libs;

public class LibMisc {
    public static final String MOD_ID = "skill";
}
