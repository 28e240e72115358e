// Stand-in for Forge 1.16's net.minecraftforge.event.entity.EntityJoinWorldEvent: an entity is about to be added to a world; cancel to keep it out (Forge is not to be had).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    private final Level world;

    public EntityJoinWorldEvent(Entity entity, World world) {
        super(entity);
        this.world = (Level) world;
    }

    public Level getWorld() {
        return world;
    }
}
