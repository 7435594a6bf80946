// Stand-in for Minecraft's NodeEvaluator: what a path may pass through; the stand-in finds no paths.
package net.minecraft.world.level.pathfinder;

public class NodeEvaluator {
	public void setCanPassDoors(boolean canPassDoors) {
	}
}
