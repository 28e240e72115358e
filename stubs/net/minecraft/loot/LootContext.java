// Stand-in for Minecraft 1.16's net.minecraft.loot.LootContext: its Builder holds the world, random and parameters of a loot roll (the game is not to be had).
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.server.ServerWorld;

public class LootContext {
    public static class Builder {
        private final ServerWorld world;
        private final Map<LootParameter<?>, Object> params = new HashMap<>();
        private Random random;

        public Builder(ServerWorld world) {
            this.world = world;
        }

        public Builder func_216023_a(Random random) {
            this.random = random;
            return this;
        }

        public <T> Builder func_216015_a(LootParameter<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder func_216021_b(LootParameter<T> param, T value) {
            if (value != null) params.put(param, value);
            return this;
        }

        public ServerWorld world() {
            return world;
        }

        public Random random() {
            return random;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(LootParameter<T> param) {
            return (T) params.get(param);
        }
    }
}
