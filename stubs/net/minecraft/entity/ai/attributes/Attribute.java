// Stand-in for Minecraft 1.16's net.minecraft.entity.ai.attributes.Attribute: a named entity attribute with its default value (the game is not to be had).
package net.minecraft.entity.ai.attributes;

public class Attribute {
    private final String name;
    private final double defaultValue;

    protected Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public double func_111110_b() { return defaultValue; } // getDefaultValue
    public double func_111109_a(double value) { return value; } // clampValue
    @Override public String toString() { return name; }
}
