// Stand-in for Minecraft's NodeEvaluator: what a path may pass through.
package net.minecraft.world.level.pathfinder;

public class NodeEvaluator {
	private boolean canPassDoors;

	public void setCanPassDoors(boolean canPassDoors) {
		this.canPassDoors = canPassDoors;
	}

	public boolean canPassDoors() {
		return canPassDoors;
	}
}
