// Stand-in for Minecraft's Block: an id, its properties and its default state.
package net.minecraft.world.level.block;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class Block implements ItemLike {
	private final ResourceLocation id;
	private final StateDefinition stateDefinition;
	private final BlockState defaultState;

	public Block(String id, Property<?>... properties) {
		this.id = new ResourceLocation(id);
		this.stateDefinition = new StateDefinition(Arrays.asList(properties));
		this.defaultState = new BlockState(this);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public StateDefinition m_49965_() {
		return stateDefinition;
	}

	@Override
	public Item asItem() {
		// Looks up the item registered under the block's own id, whereas Minecraft maps each block
		// to its item and gives air when there is none.
		return ForgeRegistries.ITEMS.getValue(id);
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
