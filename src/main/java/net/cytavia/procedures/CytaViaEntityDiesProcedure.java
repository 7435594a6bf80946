package net.cytavia.procedures;

import java.util.Comparator;

import net.cytavia.entity.CytaViaEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CytaViaEntityDiesProcedure {
	/**
	 * Adds exactly one kill exp to a single nearby combat man, and to none when no living one is
	 * within range.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_5776_())
			return;
		// The combat man that died is already dead, so the alive check passes it over and the
		// nearest other one within 16 blocks gets the kill.
		world.m_6443_(CytaViaEntity.class, AABB.m_165882_(new Vec3(x, y, z), 32, 32, 32), e -> e.m_6084_() && e.m_20275_(x, y, z) <= 16 * 16).stream()
				.min(Comparator.comparingDouble(e -> e.m_20275_(x, y, z)))
				.ifPresent(e -> e.m_20088_().m_135381_(CytaViaEntity.DATA_killExp, e.m_20088_().m_135370_(CytaViaEntity.DATA_killExp) + 1));
	}
}
