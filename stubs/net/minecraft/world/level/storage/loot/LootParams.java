// Stand-in for Minecraft 1.20's net.minecraft.world.level.storage.loot.LootParams: its Builder is LootContext's under the 1.20 names (the game is not to be had).
package net.minecraft.world.level.storage.loot;

import net.minecraft.loot.LootParameter;
import net.minecraft.world.server.ServerWorld;

public class LootParams extends net.minecraft.loot.LootContext {
    public static class Builder extends net.minecraft.loot.LootContext.Builder {
        public Builder(ServerWorld world) {
            super(world);
        }

        public <T> Builder m_287286_(LootParameter<T> param, T value) {
            func_216015_a(param, value);
            return this;
        }

        public <T> Builder m_287289_(LootParameter<T> param, T value) {
            func_216021_b(param, value);
            return this;
        }
    }
}
