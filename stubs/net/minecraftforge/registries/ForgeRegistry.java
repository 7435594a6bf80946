// Stand-in for Forge's registry: values by id, and a maker for the game's own ids that the stand-in makes on first use.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> implements IForgeRegistry<T> {
	private final Map<ResourceLocation, T> values = new HashMap<>();
	private final Map<T, ResourceLocation> keys = new HashMap<>();
	private final Function<ResourceLocation, T> maker;

	public ForgeRegistry(Function<ResourceLocation, T> maker) {
		this.maker = maker;
	}

	@Override
	public void register(ResourceLocation id, T value) {
		if (values.putIfAbsent(id, value) != null)
			throw new IllegalStateException("Duplicate registration " + id);
		keys.put(value, id);
	}

	@Override
	public T getValue(ResourceLocation id) {
		T value = values.get(id);
		if (value == null && (value = maker.apply(id)) != null)
			register(id, value);
		return value;
	}

	@Override
	public ResourceLocation getKey(T value) {
		return keys.get(value);
	}
}
