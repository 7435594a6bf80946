package net.cytavia.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Flags an entity whose m_20146_ value is 200 or less; a null entity is not flagged.
 */
public class LowOnOxygenProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.m_20146_() <= 200;
	}
}
