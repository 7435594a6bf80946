// Stand-in for Minecraft's BreathAirGoal: wanted when the mob's air falls below 140.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class BreathAirGoal extends Goal {
	private final PathfinderMob mob;

	public BreathAirGoal(PathfinderMob mob) {
		this.mob = mob;
	}

	@Override
	public boolean canUse() {
		return mob.m_20146_() < 140;
	}
}
