// Stand-in for Forge's net.minecraftforge.client.event.InputEvent: key and click input events (1.16 KeyInputEvent/ClickInputEvent; 1.20 Key extends KeyInputEvent).
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.Hand;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
        private final int key;
        private final int action;

        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.action = action;
        }

        public int getKey() { return key; } // The GLFW key code.
        public int getAction() { return action; } // 1 press, 0 release (GLFW).
    }

    /** 1.20's key event: the same event, so 1.16 and 1.20 listeners both receive it. */
    public static class Key extends KeyInputEvent {
        public Key(int key, int scanCode, int action, int modifiers) { super(key, scanCode, action, modifiers); }
    }

    /** A mouse click on an interaction binding (attack, use); cancelable. */
    public static class ClickInputEvent extends InputEvent {
        private final KeyBinding keyBinding;

        public ClickInputEvent(int button, KeyBinding keyBinding, Hand hand) {
            this.keyBinding = keyBinding;
        }

        @Override public boolean isCancelable() { return true; }
        public boolean isAttack() { return keyBinding == Minecraft.getInstance().field_71474_y.field_74312_F; }
    }
}
