// Stand-in for Forge's net.minecraftforge.event.entity.EntityEvent: the base of every event about one entity (Forge is not to be had).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
    // Kept as given and returned under the root type: the project's own entities may be 1.16 classes only.
    private final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
