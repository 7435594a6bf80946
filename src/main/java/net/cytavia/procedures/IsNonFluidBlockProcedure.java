package net.cytavia.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tells whether the block at the given coordinates can be stood on: false when world.m_46859_
 * holds for that position or the block is a LiquidBlock, and true otherwise.
 */
public class IsNonFluidBlockProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		BlockState block = world.m_8055_(BlockPos.m_274561_(x, y, z));
		if ((world.m_46859_(BlockPos.m_274561_(x, y, z)) || (block.m_60734_()) instanceof LiquidBlock)) {
			return false;
		}
		return true;
	}
}
