// Stand-in for Minecraft's Blocks: the blocks the mod names, and stone for input.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block("air");
	public static final Block f_50083_ = new Block("fire");
	public static final Block f_49990_ = new LiquidBlock("water");
	public static final Block f_49991_ = new LiquidBlock("lava");
	public static final Block f_50310_ = new Block("skeleton_skull");
	public static final Block f_50144_ = new Block("jack_o_lantern");
	public static final Block STONE = new Block("stone");
}
