// Stand-in for Forge's IEventBus: listeners registered from classes or objects, events posted to them.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
	void register(Object target);

	/** Calls every listener whose parameter type accepts the event. */
	void post(Event event);
}
