/*
 * Declares two constants whose names match the first two bindings in KeyBindings.
 */
package com.calvafen.skill.client.keys;

public enum  Keys {
    ENTITY_INFO,
    ENTITY_DAMAGE_INFO
}
