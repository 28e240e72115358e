// Stand-in for Minecraft 1.16's net.minecraft.state.IntegerProperty: an integer property from min to max (the game is not to be had).
package net.minecraft.state;

import java.util.ArrayList;
import java.util.List;

public class IntegerProperty extends Property<Integer> {
    private final List<Integer> values = new ArrayList<>();

    public IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        for (int i = min; i <= max; i++) values.add(i);
    }

    public List<Integer> values() {
        return values;
    }
}
