// Stand-in for Minecraft's MeleeAttackGoal: plain, it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
	public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
	}

	@Override
	public boolean canUse() {
		return false;
	}

	protected double getAttackReachSqr(LivingEntity target) {
		// Fixed at 4; Minecraft derives reach from widths.
		return 4;
	}
}
