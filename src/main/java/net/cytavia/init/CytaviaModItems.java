package net.cytavia.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the deferred item register for the "cytavia" namespace and its one spawn egg for the
 * COMBAT_MAN entity type. The register has to be attached to the mod event bus for the egg to be
 * created, and the egg's supplier runs only when item registration fires.
 */
public class CytaviaModItems {
	/**
	 * All entries use the "cytavia" namespace, so the item id becomes
	 * cytavia:combat_man_spawn_egg.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cytavia");
	/**
	 * The entity is passed as its RegistryObject rather than resolved, and the two ints are the
	 * egg's background and highlight colours.
	 */
	public static final RegistryObject<Item> COMBAT_MAN_SPAWN_EGG = REGISTRY.register("combat_man_spawn_egg",
			() -> new ForgeSpawnEggItem(CytaviaModEntities.COMBAT_MAN, -16777216, -65536, new Item.Properties()));
}
