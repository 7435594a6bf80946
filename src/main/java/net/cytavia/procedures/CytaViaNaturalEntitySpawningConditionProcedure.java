package net.cytavia.procedures;

import net.cytavia.init.CytaviaModGameRules;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class CytaViaNaturalEntitySpawningConditionProcedure {
	/**
	 * Both the on-off rule and the chance roll must pass; with the rule off, the roll is skipped.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// A roll of 0..99 must fall under the chance rule, so 0 never spawns and 100 or more
		// always does.
		return world.m_6106_().m_5470_().m_46207_(CytaviaModGameRules.DO_COMBAT_MAN_SPAWNING)
				&& Mth.m_216271_(RandomSource.m_216327_(), 0, 99) < world.m_6106_().m_5470_().m_46215_(CytaviaModGameRules.COMBAT_MAN_SPAWN_CHANCE);
	}
}
