// Stand-in for the game's mod loader: the root of all events.
package net.minecraftforge.eventbus.api;

public class Event {
}
