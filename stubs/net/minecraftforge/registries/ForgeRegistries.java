// Stand-in for Forge's ForgeRegistries: items (the game's made on first use), entity types, and a sound for every id.
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	/**
	 * Lookups of unknown ids make new values here (any sound, minecraft items); Forge's lookups
	 * never add entries.
	 */
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(id -> id.getNamespace().equals("minecraft") ? new Item(new Item.Properties()) : null);
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(id -> null);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent::new);
}
