// Stand-in for Minecraft's Mth: the maths helpers the mod calls.
package net.minecraft.util;

public class Mth {
	/** A random int from min to max, both ends included. */
	public static int m_216271_(RandomSource random, int min, int max) {
		// Throws when min exceeds max, where Minecraft returns min.
		return min + random.nextInt(max - min + 1);
	}
}
