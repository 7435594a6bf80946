// Stand-in for Minecraft's PathNavigation: keeps the destination a mob is sent to; no path finding.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final NodeEvaluator nodeEvaluator = new NodeEvaluator();
	@Nullable
	private Vec3 destination;

	/**
	 * Always true here; Minecraft fails when no path exists.
	 */
	public boolean m_26519_(double x, double y, double z, double speed) {
		destination = new Vec3(x, y, z);
		return true;
	}

	public void m_26573_() {
		destination = null;
	}

	public boolean isDone() {
		return destination == null;
	}

	@Nullable
	public Vec3 getDestination() {
		return destination;
	}

	public NodeEvaluator getNodeEvaluator() {
		return nodeEvaluator;
	}
}
