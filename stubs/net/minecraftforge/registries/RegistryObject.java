// Stand-in for Forge's RegistryObject: a registry entry that is filled when the registries are.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
	private T value;

	RegistryObject() {
	}

	public static <T> RegistryObject<T> of(T value) {
		RegistryObject<T> object = new RegistryObject<>();
		object.value = value;
		return object;
	}

	@SuppressWarnings("unchecked")
	void fill(Object value) {
		this.value = (T) value;
	}

	@Override
	public T get() {
		if (value == null)
			throw new NullPointerException("Registry Object not present");
		return value;
	}
}
