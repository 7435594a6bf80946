// Stand-in for Forge's EntityAttributeCreationEvent: gives entity types their attributes.
package net.minecraftforge.event.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		// A repeat put replaces the first, unlike Forge, which throws.
		SUPPLIERS.put(type, supplier);
	}

	/** The attributes put for the type; a type with none gets a mob's. */
	public static AttributeSupplier getSupplier(EntityType<?> type) {
		return SUPPLIERS.computeIfAbsent(type, t -> Mob.createMobAttributes().build());
	}
}
