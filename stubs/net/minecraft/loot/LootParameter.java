// Stand-in for Minecraft 1.16's net.minecraft.loot.LootParameter: a typed key of a loot context (the game is not to be had).
package net.minecraft.loot;

public class LootParameter<T> {
    private final String name;

    public LootParameter(String name) {
        this.name = name;
    }

    public String toString() {
        return "<parameter " + name + ">";
    }
}
