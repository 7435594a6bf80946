// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	@Nullable
	private final Predicate<LivingEntity> selector;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this(mob, targetType, 10, mustSee, mustReach, null);
	}

	/**
	 * The interval, mustSee and mustReach are ignored, so the search runs on every check with no
	 * sight test; Minecraft honours them.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
		super(mob);
		this.targetType = targetType;
		this.selector = selector;
	}

	@Override
	public boolean canUse() {
		double range = getFollowDistance() * 2;
		targetMob = mob.level().m_6443_(targetType, AABB.m_165882_(mob.m_20182_(), range, range, range), e -> e != mob && e.m_6084_() && inRange(e) && (selector == null || selector.test(e))).stream()
				.min(Comparator.comparingDouble(e -> mob.m_20275_(e.getX(), e.getY(), e.getZ()))).orElse(null);
		return targetMob != null;
	}
}
