// Stand-in for Minecraft 1.16's net.minecraft.entity.ai.attributes.RangedAttribute: an attribute whose value is clamped to a range (the game is not to be had).
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends net.minecraft.world.entity.ai.attributes.Attribute {
    private final double min, max;

    public RangedAttribute(String name, double defaultValue, double min, double max) {
        super(name, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override public double func_111109_a(double value) { return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value)); }
}
