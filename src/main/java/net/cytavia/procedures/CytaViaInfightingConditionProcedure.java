package net.cytavia.procedures;

import net.cytavia.init.CytaviaModGameRules;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Decides whether a CytaVia may fight other mobs. It returns true only when the entity is not
 * panicking, the infighting game rule is on, and its persisted "behavior" string is not "neutral";
 * a null entity gives false.
 */
public class CytaViaInfightingConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return IsNotPanickingProcedure.execute(entity) && world.m_6106_().m_5470_().m_46207_(CytaviaModGameRules.DO_COMBAT_MAN_INFIGHTING)
				&& !(entity.getPersistentData().m_128461_("behavior").equals("neutral"));
	}
}
