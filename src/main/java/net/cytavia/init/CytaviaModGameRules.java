/*
 * Defines five world game rules that gate the CytaVia mob. Two are in the spawning category: an
 * on/off switch defaulting to true and an integer chance defaulting to 80. Three are boolean
 * mob-category switches defaulting to true. The keys are static constants, and the condition and
 * targeting procedures read them from the world's game-rule table.
 */
package net.cytavia.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CytaviaModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> DO_COMBAT_MAN_SPAWNING = GameRules.m_46189_("doCytaViaSpawning", GameRules.Category.SPAWNING,
			GameRules.BooleanValue.m_46250_(true));
	/**
	 * No bounds are given here, so a world may set this rule to any int value.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> COMBAT_MAN_SPAWN_CHANCE = GameRules.m_46189_("cytaViaSpawnChance", GameRules.Category.SPAWNING,
			GameRules.IntegerValue.m_46312_(80));
	public static final GameRules.Key<GameRules.BooleanValue> CREEPER_AGGRO_COMBAT_MAN = GameRules.m_46189_("creeperAggroCytaVia", GameRules.Category.MOBS,
			GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> DO_COMBAT_MAN_INFIGHTING = GameRules.m_46189_("doCytaViaInfighting", GameRules.Category.MOBS,
			GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> COMBAT_MAN_PLAYER_AGGRO = GameRules.m_46189_("cytaViaPlayerAggro", GameRules.Category.MOBS,
			GameRules.BooleanValue.m_46250_(true));
}
