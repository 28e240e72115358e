// Stand-in for Minecraft 1.16's net.minecraft.client.settings.GameSettings: the vanilla key bindings, the registered mod ones, and the point of view.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.util.InputMappings;

public class GameSettings {
    public final KeyBinding field_74351_w = vanilla("key.forward", InputMappings.Type.KEYSYM, 87);   // W
    public final KeyBinding field_74370_x = vanilla("key.left", InputMappings.Type.KEYSYM, 65);      // A
    public final KeyBinding field_74368_y = vanilla("key.back", InputMappings.Type.KEYSYM, 83);      // S
    public final KeyBinding field_74366_z = vanilla("key.right", InputMappings.Type.KEYSYM, 68);     // D
    public final KeyBinding field_74314_A = vanilla("key.jump", InputMappings.Type.KEYSYM, 32);      // space
    public final KeyBinding field_228046_af_ = vanilla("key.sneak", InputMappings.Type.KEYSYM, 340); // left shift
    public final KeyBinding field_74312_F = vanilla("key.attack", InputMappings.Type.MOUSE, 0);
    public final KeyBinding field_74313_G = vanilla("key.use", InputMappings.Type.MOUSE, 1);
    /** Every binding, vanilla first, then those ClientRegistry / RegisterKeyMappingsEvent add. */
    public final List<KeyBinding> keyBindings = new ArrayList<>();
    private PointOfView pointOfView = PointOfView.FIRST_PERSON;
    public GameSettings() { keyBindings.addAll(List.of(field_74351_w, field_74370_x, field_74368_y, field_74366_z, field_74314_A, field_228046_af_, field_74312_F, field_74313_G)); }
    private static KeyBinding vanilla(String name, InputMappings.Type type, int code) { return new KeyBinding(name, type, code, "key.categories.movement"); }
    public void addKeyBinding(KeyBinding key) { if (!keyBindings.contains(key)) keyBindings.add(key); } // Stand-in helper: adds a binding once.
    public PointOfView func_243230_g() { return pointOfView; } // getPointOfView
    public void func_243229_a(PointOfView view) { pointOfView = view; } // setPointOfView
}
