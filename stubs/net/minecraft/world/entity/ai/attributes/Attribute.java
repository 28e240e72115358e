// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.attributes.Attribute: the 1.20 names of an attribute (the game is not to be had).
package net.minecraft.world.entity.ai.attributes;

public class Attribute extends net.minecraft.entity.ai.attributes.Attribute {
    protected Attribute(String name, double defaultValue) { super(name, defaultValue); }
}
