// Stand-in for Forge's net.minecraftforge.event.entity.player.AttackEntityEvent: a player attacks an entity; cancel to stop the attack (Forge is not to be had).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class AttackEntityEvent extends PlayerEvent {
    // Kept as given: the project's own entities may be 1.16 classes only.
    private final Entity target;

    public AttackEntityEvent(PlayerEntity player, Entity target) {
        super(player);
        this.target = target;
    }

    public Entity getTarget() {
        return target;
    }
}
