// Stand-in for Minecraft's Enchantments: the enchantments the mod names.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	public static final Enchantment f_44988_ = new Enchantment();
	public static final Enchantment f_44989_ = new Enchantment();
	public static final Enchantment f_44990_ = new Enchantment();
	public static final Enchantment BLOCK_EFFICIENCY = new Enchantment();
}
