// Stand-in for Minecraft's EnchantmentHelper: enchantment levels of stacks and entities.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		return stack.getEnchantmentLevel(enchantment);
	}

	public static int getBlockEfficiency(LivingEntity entity) {
		return m_44843_(Enchantments.BLOCK_EFFICIENCY, entity.getMainHandItem());
	}
}
