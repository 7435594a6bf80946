// Stand-in for Minecraft's ClimbOnTopOfPowderSnowGoal: plain, it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class ClimbOnTopOfPowderSnowGoal extends Goal {
	public ClimbOnTopOfPowderSnowGoal(Mob mob, Level level) {
	}

	@Override
	public boolean canUse() {
		return false;
	}
}
