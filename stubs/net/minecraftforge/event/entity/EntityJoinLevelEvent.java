// Stand-in for Forge 1.20's net.minecraftforge.event.entity.EntityJoinLevelEvent: the 1.20 form of EntityJoinWorldEvent, so one posted object reaches the listeners of both (Forge is not to be had).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.level.Level;

public class EntityJoinLevelEvent extends EntityJoinWorldEvent {
    public EntityJoinLevelEvent(Entity entity, World level) {
        super(entity, level);
    }

    /** Forge 1.20's full list; whether the entity came from disk is read by no one here. */
    public EntityJoinLevelEvent(Entity entity, World level, boolean loadedFromDisk) {
        super(entity, level);
    }

    public Level getLevel() {
        return getWorld();
    }
}
