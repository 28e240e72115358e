// Stand-in for Forge 1.20's net.minecraftforge.client.event.MovementInputUpdateEvent: the local player's movement input of this tick, which listeners may change.
package net.minecraftforge.client.event;

import net.minecraft.client.player.Input;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MovementInputUpdateEvent extends PlayerEvent {
    private final Input input;

    public MovementInputUpdateEvent(PlayerEntity player, Input input) {
        super(player);
        this.input = input;
    }

    public Input getInput() { return input; }
}
