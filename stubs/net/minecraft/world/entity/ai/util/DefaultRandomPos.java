// Stand-in for Minecraft's DefaultRandomPos: random points for a mob to walk to.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	/** A point up to range blocks from the mob, on the side away from awayFrom. */
	@Nullable
	public static Vec3 m_148407_(PathfinderMob mob, int range, int height, Vec3 awayFrom) {
		RandomSource random = mob.level().random;
		Vec3 away = mob.m_20182_().subtract(awayFrom);
		Vec3 direction = new Vec3(away.f_82479_, 0, away.f_82481_).normalize();
		if (direction == Vec3.ZERO) {
			double angle = random.nextDouble() * 2 * Math.PI;
			direction = new Vec3(Math.cos(angle), 0, Math.sin(angle));
		}
		// Never null here, though Minecraft's can be.
		return mob.m_20182_().m_82549_(direction.m_82490_(range * (0.5 + random.nextDouble() / 2)));
	}
}
