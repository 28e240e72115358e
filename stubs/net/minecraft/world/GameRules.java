// Stand-in for Minecraft 1.16's net.minecraft.world.GameRules: named rules with their default values (the game is not to be had).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final RuleKey<IntegerValue> field_223610_m = new RuleKey<>("randomTickSpeed", 3);
    public static final RuleKey<BooleanValue> field_223600_c_ = new RuleKey<>("keepInventory", false);

    /**
     * Nothing writes this map, so every rule reads as its default here; in the game, rules can be
     * changed, for example by the gamerule command.
     */
    private final Map<String, Object> values = new HashMap<>();

    public static final class RuleKey<T> {
        private final String name;
        private final Object defaultValue;

        RuleKey(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public String toString() {
            return name;
        }
    }

    public static final class IntegerValue {
    }

    public static final class BooleanValue {
    }

    public int func_223592_c(RuleKey<IntegerValue> key) {
        return (Integer) values.getOrDefault(key.name, key.defaultValue);
    }

    public boolean func_223586_b(RuleKey<BooleanValue> key) {
        return (Boolean) values.getOrDefault(key.name, key.defaultValue);
    }
}
