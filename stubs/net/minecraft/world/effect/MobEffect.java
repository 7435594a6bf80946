// Stand-in for Minecraft's MobEffect: an effect kind and its category.
package net.minecraft.world.effect;

public class MobEffect {
	private final MobEffectCategory category;

	protected MobEffect(MobEffectCategory category, int colour) {
		this.category = category;
	}

	public MobEffectCategory m_19483_() {
		return category;
	}
}
