// Stand-in for Minecraft 1.20's net.minecraft.client.player.Input (1.16 MovementInput): the local player's movement input; the 1.16 field the mod reads is kept equal to its 1.20 twin.
package net.minecraft.client.player;

public class Input {
    public float f_108566_; // leftImpulse
    public float f_108567_; // forwardImpulse
    public boolean f_108568_; // up (forward key)
    public boolean f_108569_; // down
    public boolean f_108570_; // left
    public boolean f_108571_; // right
    public boolean f_108572_; // jumping
    public boolean f_108573_; // shiftKeyDown
    /** forwardKeyDown (1.16 MovementInput): a copy of f_108568_, refreshed after the input event. */
    public boolean field_187255_c;

    /** Stand-in helper: the keys of this tick. */
    public void set(boolean up, boolean down, boolean left, boolean right, boolean jump, boolean sneak) {
        f_108568_ = up; f_108569_ = down; f_108570_ = left; f_108571_ = right; f_108572_ = jump; f_108573_ = sneak;
        f_108567_ = up == down ? 0f : up ? 1f : -1f;
        f_108566_ = left == right ? 0f : left ? 1f : -1f;
        if (sneak) { f_108566_ *= 0.3f; f_108567_ *= 0.3f; }
        sync();
    }

    public void sync() { field_187255_c = f_108568_; } // Stand-in helper: 1.16 fields from the 1.20 ones (after listeners changed them).
}
