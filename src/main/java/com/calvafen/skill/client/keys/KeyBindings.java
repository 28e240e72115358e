/*
 * Defines five in-game key bindings in the skill category. Each one is built through this
 * subclass's constructor, which prefixes its translation key and appends the new object to a
 * shared static list. The list is filled during class initialization, so the first access to
 * KEY_BINDINGS creates all five constants, and code that registers bindings can simply iterate it.
 */
package com.calvafen.skill.client.keys;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyBindings extends KeyBinding {
    /**
     * Static fields initialize in textual order, and each constructor below adds to this list. If
     * this field moved below the constants, it would still be null when they are built and the add
     * would throw a NullPointerException.
     */
    public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    // 73 = I
    public static final KeyBinding ENTITY_INFO = new KeyBindings(
            "toggle_entity_info",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            73,
            "key.category.skill"
    );

    // 79 = O
    public static final KeyBinding ENTITY_DAMAGE_INFO = new KeyBindings(
            "toggle_entity_damage_info",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            79,
            "key.category.skill"
    );

    // 80 = P
    public static final KeyBinding EDIT_SCREEN = new KeyBindings(
            "open_edit_screen",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            80,
            "key.category.skill"
    );

    // 86 = V
    public static final KeyBinding STEP_ASSIST_KEY = new KeyBindings(
            "toggle_step_assist",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            86,
            "key.category.skill"
    );

    // 82 = R
    public static final KeyBinding ENDER_WARP = new KeyBindings(
            "ender_warp",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            82,
            "key.category.skill"
    );

    /**
     * Every instance, not only the constants above, is appended to KEY_BINDINGS, and duplicates
     * are not checked.
     */
    public KeyBindings(String description,
                       IKeyConflictContext keyConflictContext,
                       KeyModifier keyModifier,
                       int keyCode,
                       String category
    ) {
        // The translation key becomes key.skill.<description>, for example key.skill.ender_warp.
        // The int code is read as a keyboard symbol, not as a scan code or a mouse button.
        super(String.format("key.%s.%s", "skill", description),
                keyConflictContext,
                keyModifier,
                InputMappings.Type.KEYSYM,
                keyCode,
                category);

        // List order follows declaration order, with ENTITY_INFO first and ENDER_WARP last.
        KEY_BINDINGS.add(this);
    }
}
