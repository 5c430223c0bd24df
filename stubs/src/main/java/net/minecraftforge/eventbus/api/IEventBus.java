// Stand-in for the game's mod loader: an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Registers the @SubscribeEvent methods of an object, or the static ones of a class. */
    void register(Object target);

    /** Calls each registered method whose parameter the event fits. */
    void post(Event event);
}
