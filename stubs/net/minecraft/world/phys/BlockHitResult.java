// Stand-in for Minecraft's BlockHitResult: a ray's hit on a block, or its miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
	private final BlockPos pos;

	public BlockHitResult(Type type, BlockPos pos) {
		super(type);
		this.pos = pos;
	}

	public BlockPos m_82425_() {
		return pos;
	}
}
