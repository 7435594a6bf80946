/*
 * Mod entry point: its constructor attaches the item and entity deferred registers to the mod
 * event bus, so their entries are created while the game loads.
 */
package net.cytavia;

import net.cytavia.init.CytaviaModEntities;
import net.cytavia.init.CytaviaModItems;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("cytavia")
public class CytaviaMod {
	public CytaviaMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CytaviaModItems.REGISTRY.register(bus);
		CytaviaModEntities.REGISTRY.register(bus);
	}
}
