package net.cytavia.procedures;

import net.cytavia.init.CytaviaModGameRules;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Decides whether a CytaVia may target players. It returns true only when the entity is not
 * panicking, the player-aggro game rule is on, and its persisted "behavior" is not "neutral"; a
 * null entity gives false.
 */
public class CytaViaPlayerAggroConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return IsNotPanickingProcedure.execute(entity) && world.m_6106_().m_5470_().m_46207_(CytaviaModGameRules.COMBAT_MAN_PLAYER_AGGRO)
				&& !(entity.getPersistentData().m_128461_("behavior").equals("neutral"));
	}
}
