// Stand-in for Forge's net.minecraftforge.common.util.ITeleporter: places an entity that changes dimension (Forge is not to be had).
package net.minecraftforge.common.util;

import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

public interface ITeleporter {
    /** repositionEntity.apply(spawnPortal) moves the entity into destWorld and gives back the entity there. */
    default Entity placeEntity(Entity entity, ServerWorld currentWorld, ServerWorld destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
        return repositionEntity.apply(true);
    }
}
