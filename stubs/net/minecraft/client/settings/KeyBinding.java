// Stand-in for Minecraft 1.16's net.minecraft.client.settings.KeyBinding (Forge form): key code, category, held state and queued presses.
package net.minecraft.client.settings;

import net.minecraft.client.util.InputMappings;
import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyBinding {
    private final String description;
    private final String category;
    private final IKeyConflictContext context;
    private final KeyModifier modifier;
    private final InputMappings.Type type;
    private final int keyCode;
    private boolean down;
    private int clicks;

    public KeyBinding(String description, IKeyConflictContext context, KeyModifier modifier, InputMappings.Type type, int keyCode, String category) {
        this.description = description;
        this.context = context;
        this.modifier = modifier;
        this.type = type;
        this.keyCode = keyCode;
        this.category = category;
    }

    public String func_151464_g() { return description; } // getKeyDescription

    public KeyBinding(String description, InputMappings.Type type, int keyCode, String category) { this(description, KeyConflictContext.UNIVERSAL, KeyModifier.NONE, type, keyCode, category); }

    /** isPressed: takes one queued press, if any. */
    public boolean func_151468_f() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public boolean func_151470_d() { return down && context.isActive() && modifier.isActive(); } // isKeyDown

    /** Stand-in helper (the game's input listener): the input went down or up; a press queues one click when the binding is live. */
    public boolean onInput(InputMappings.Type type, int code, boolean pressed) {
        if (this.type != type || this.keyCode != code) return false;
        if (!pressed) {
            down = false;
            return true;
        }
        if (!context.isActive() || !modifier.isActive()) return false;
        down = true;
        clicks++;
        return true;
    }

}
