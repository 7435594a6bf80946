// Stand-in for Minecraft's LiquidBlock: water and lava, with a "level" of 0 to 15.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LiquidBlock extends Block {
	public LiquidBlock(String id) {
		super(id, IntegerProperty.create("level", 0, 15));
	}
}
