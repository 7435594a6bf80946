package net.cytavia.procedures;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Reports whether an entity has any active effect in the HARMFUL category, returning at the first
 * one found; null gives false.
 */
public class HasBadPotionEffectProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Callers must pass a LivingEntity, because the cast here is unchecked for any other
		// entity.
		for (MobEffectInstance effect : ((LivingEntity) entity).m_21220_())
			if (effect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL)
				return true;
		return false;
	}
}
