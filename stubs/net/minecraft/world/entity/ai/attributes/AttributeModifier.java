// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.attributes.AttributeModifier: the 1.20 names of a modifier (Operation is the 1.16 enum, inherited; the game is not to be had).
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier extends net.minecraft.entity.ai.attributes.AttributeModifier {
    public AttributeModifier(UUID id, String name, double amount, Operation operation) { super(id, name, amount, operation); }
    public AttributeModifier(String name, double amount, Operation operation) { super(name, amount, operation); }
}
