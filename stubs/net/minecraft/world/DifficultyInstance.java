// Stand-in for Minecraft's DifficultyInstance: the difficulty at a spawn.
package net.minecraft.world;

public record DifficultyInstance(Difficulty difficulty) {
}
