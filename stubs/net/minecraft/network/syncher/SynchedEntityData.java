// Stand-in for Minecraft's SynchedEntityData: an entity's synced values in a map.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static int nextId;
	private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

	public SynchedEntityData(Entity entity) {
	}

	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		// One counter serves every entity class here; Minecraft numbers ids per class, after those
		// of its superclasses.
		return new EntityDataAccessor<>(nextId++, serializer);
	}

	public <T> void define(EntityDataAccessor<T> key, T value) {
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) {
		if (!values.containsKey(key))
			throw new IllegalStateException("Unknown synced data " + key);
		return (T) values.get(key);
	}

	public <T> void set(EntityDataAccessor<T> key, T value) {
		get(key);
		values.put(key, value);
	}

	public <T> T m_135370_(EntityDataAccessor<T> key) {
		return get(key);
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		set(key, value);
	}
}
