// Stand-in for Minecraft 1.20's net.minecraft.world.level.storage.loot.parameters.LootContextParam, the 1.20 twin of LootParameter (the game is not to be had).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> extends net.minecraft.loot.LootParameter<T> {
    public LootContextParam(String name) {
        super(name);
    }
}
