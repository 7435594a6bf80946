package net.cytavia.procedures;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Treats an entity as burning when it has positive m_20094_ ticks or passes m_20077_, while
 * lacking MobEffects.f_19607_ and failing m_5825_; null gives false.
 */
public class IsTargetEntityOnFireProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.m_20094_() > 0 || entity.m_20077_()) && !(entity instanceof LivingEntity _livingEntity0 && _livingEntity0.m_21023_(MobEffects.f_19607_)) && !entity.m_5825_();
	}
}
