package net.cytavia.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Runs the same test as the player and infighting checks but without a game rule: a non-panicking
 * entity whose "behavior" is not "neutral" passes, and null fails.
 */
public class CytaViaVillagerAggroConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsNotPanickingProcedure.execute(entity) && !(entity.getPersistentData().m_128461_("behavior").equals("neutral"));
	}
}
