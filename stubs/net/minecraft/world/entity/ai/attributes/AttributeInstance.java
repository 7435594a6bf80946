// Stand-in for Minecraft's AttributeInstance: an entity's attribute, its base value plus its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
	private double base;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

	public AttributeInstance(double base) {
		this.base = base;
	}

	public void setBaseValue(double base) {
		this.base = base;
	}

	/**
	 * Every modifier is added to the base with no clamping, unlike Minecraft, which keeps the
	 * value within the attribute's range.
	 */
	public double m_22135_() {
		return base + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
	}

	public boolean m_22109_(AttributeModifier modifier) {
		return modifiers.containsKey(modifier.id());
	}

	public void m_22118_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}
}
