// Stand-in for Minecraft's Inventory: here the player's armour list, 0 feet to 3 head.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));

	/**
	 * Does nothing here; Minecraft counts the change.
	 */
	public void m_6596_() {
	}
}
