// Stand-in for Minecraft's BlockState: a block with values for its properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Object> values = new HashMap<>();

	public BlockState(Block block) {
		this.block = block;
		block.m_49965_().properties().forEach(p -> values.put(p, p.m_6908_().iterator().next()));
	}

	public Block m_60734_() {
		return block;
	}

	/** Fire needs a block below that is neither air nor liquid; other blocks stay anywhere. */
	public boolean m_60710_(LevelAccessor level, BlockPos pos) {
		// Only fire is checked here, whereas Minecraft asks each block, and its fire also survives
		// on a sturdy top face or beside a flammable block.
		if (block != Blocks.f_50083_)
			return true;
		Block below = level.m_8055_(new BlockPos(pos.getX(), pos.getY() - 1, pos.getZ())).m_60734_();
		return below != Blocks.f_50016_ && !(below instanceof LiquidBlock);
	}

	public <T extends Comparable<T>> BlockState m_61124_(Property<T> property, T value) {
		if (!values.containsKey(property) || !property.m_6908_().contains(value))
			throw new IllegalArgumentException("Cannot set " + property.getName() + " to " + value + " on " + block);
		BlockState state = new BlockState(block);
		state.values.putAll(values);
		state.values.put(property, value);
		return state;
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		return property.getValueClass().cast(values.get(property));
	}
}
