// Stand-in for Minecraft's LootContextParamSet: which parameters a loot roll takes.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
