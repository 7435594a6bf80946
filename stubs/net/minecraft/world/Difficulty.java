// Stand-in for Minecraft's Difficulty: ids 0 to 3.
package net.minecraft.world;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD;

	public int m_19028_() {
		return ordinal();
	}
}
