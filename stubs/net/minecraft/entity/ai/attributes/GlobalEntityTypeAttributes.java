// Stand-in for Minecraft 1.16's net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes: the attributes of each living entity kind (the game is not to be had).
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<?>, AttributeModifierMap> MAP = new HashMap<>();

    /** Forge's put: registers a kind's attributes. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
        MAP.put(type, map);
    }

    /** getAttributesForEntity (null if none is registered) */
    public static AttributeModifierMap func_233835_a_(EntityType<?> type) {
        return MAP.get(type);
    }
}
