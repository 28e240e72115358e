// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority: listener order, highest first (Forge is not to be had).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
