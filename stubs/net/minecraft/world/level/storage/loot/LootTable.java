// Stand-in for Minecraft's LootTable: pools of weighted item entries, one weighted pick per roll.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
	private final List<Pool> pools;

	LootTable(List<Pool> pools) {
		this.pools = pools;
	}

	public List<ItemStack> m_287195_(LootParams params) {
		List<ItemStack> items = new ArrayList<>();
		for (Pool pool : pools) {
			int total = pool.entries().stream().mapToInt(Entry::weight).sum();
			for (int roll = 0; roll < pool.rolls() && total > 0; roll++) {
				// One weighted pick per roll, with no bonus rolls, conditions, functions or stack
				// sizes, all of which Minecraft applies.
				int pick = params.level().random.nextInt(total);
				for (Entry entry : pool.entries()) {
					pick -= entry.weight();
					if (pick < 0) {
						items.add(new ItemStack(ForgeRegistries.ITEMS.getValue(entry.item())));
						break;
					}
				}
			}
		}
		return items;
	}

	record Pool(int rolls, List<Entry> entries) {
	}

	record Entry(ResourceLocation item, int weight) {
	}
}
