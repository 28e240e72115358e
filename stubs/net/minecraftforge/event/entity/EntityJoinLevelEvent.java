// Stand-in for Forge 1.20's net.minecraftforge.event.entity.EntityJoinLevelEvent: the 1.20 form of EntityJoinWorldEvent, so one posted object reaches the listeners of both (Forge is not to be had).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.level.Level;

public class EntityJoinLevelEvent extends EntityJoinWorldEvent {
    private final boolean loadedFromDisk;

    public EntityJoinLevelEvent(Entity entity, World level) {
        this(entity, level, false);
    }

    /** Forge 1.20's full list: loadedFromDisk when the entity comes back with its chunk. */
    public EntityJoinLevelEvent(Entity entity, World level, boolean loadedFromDisk) {
        super(entity, level);
        this.loadedFromDisk = loadedFromDisk;
    }

    public boolean loadedFromDisk() {
        return loadedFromDisk;
    }

    public Level getLevel() {
        return getWorld();
    }
}
