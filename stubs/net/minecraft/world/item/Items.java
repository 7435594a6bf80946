// Stand-in for Minecraft's Items: the items the mod names, one per id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_42589_ = get("potion");
	public static final Item f_42736_ = get("splash_potion");
	public static final Item f_42455_ = get("milk_bucket");
	public static final Item f_42447_ = get("water_bucket");
	public static final Item f_42448_ = get("lava_bucket");
	public static final Item f_42409_ = get("flint_and_steel");
	public static final Item f_42584_ = get("ender_pearl");
	public static final Item f_42411_ = get("bow");
	public static final Item f_42747_ = get("totem_of_undying");
	public static final Item f_42751_ = get("debug_stick");

	private static Item get(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}
}
