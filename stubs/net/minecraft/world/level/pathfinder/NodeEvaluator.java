// Stand-in for Minecraft's NodeEvaluator: what a path may pass through; the stand-in finds no paths.
package net.minecraft.world.level.pathfinder;

public class NodeEvaluator {
	private boolean canOpenDoors;

	/**
	 * Ignores the flag, unlike Minecraft, which stores it.
	 */
	public void setCanPassDoors(boolean canPassDoors) {
	}

	public void setCanOpenDoors(boolean canOpenDoors) {
		this.canOpenDoors = canOpenDoors;
	}

	public boolean canOpenDoors() {
		return canOpenDoors;
	}
}
