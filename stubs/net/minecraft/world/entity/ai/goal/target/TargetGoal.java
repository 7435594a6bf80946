// Stand-in for Minecraft's TargetGoal: sets the mob's target while the target stays alive and in follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	@Nullable
	protected LivingEntity targetMob;

	protected TargetGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	protected double getFollowDistance() {
		AttributeInstance range = mob.m_21051_(Attributes.FOLLOW_RANGE);
		return range == null ? 16 : range.m_22135_();
	}

	protected boolean inRange(LivingEntity target) {
		return mob.m_20275_(target.getX(), target.getY(), target.getZ()) <= getFollowDistance() * getFollowDistance();
	}

	@Override
	public boolean canContinueToUse() {
		// The mob's current target must still be this goal's; Minecraft falls back to the goal's
		// own target and also checks teams and sight.
		LivingEntity target = mob.m_5448_();
		return target != null && target == targetMob && target.m_6084_() && inRange(target);
	}

	@Override
	public void start() {
		mob.setTarget(targetMob);
	}

	@Override
	public void stop() {
		if (mob.m_5448_() == targetMob)
			mob.setTarget(null);
		targetMob = null;
	}
}
