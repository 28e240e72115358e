// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus: register listeners, post events (Forge is not to be had).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class: its static @SubscribeEvent methods; any other object: its instance @SubscribeEvent methods. */
    void register(Object target);

    /** A listener for the event type the consumer takes (read from the consumer itself). */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Runs the listeners of the event's type; true when the event ends cancelled. */
    boolean post(Event event);
}
