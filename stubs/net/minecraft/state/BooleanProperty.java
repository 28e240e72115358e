// Stand-in for Minecraft 1.16's net.minecraft.state.BooleanProperty: a true/false property (the game is not to be had).
package net.minecraft.state;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public List<Boolean> values() {
        return List.of(false, true);
    }
}
