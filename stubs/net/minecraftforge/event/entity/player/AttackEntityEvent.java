// Stand-in for Forge's net.minecraftforge.event.entity.player.AttackEntityEvent: a player attacks an entity; cancel to stop the attack (Forge is not to be had).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class AttackEntityEvent extends PlayerEvent {
    public AttackEntityEvent(PlayerEntity player, Entity target) {
        super(player);
    }
}
