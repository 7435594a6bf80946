/*
 * Spawns combat men at the origin and checks the setup they get. That setup is a skin from 0 to 3,
 * one of four behaviors, a sword or axe, swim speed 5, and paths that can open doors. It also
 * covers known potion ids on off-hand potions and armour that fits its slot. On hard difficulty a
 * rare man gets top gear in every slot, and on peaceful no rare man appears. spawnUntil repeats
 * spawns until a rare outcome turns up.
 */
package net.cytavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.cytavia.entity.CytaViaEntity;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeMod;

/** A combat man's setup when it spawns, from the mod's loot tables. */
class CytaViaSpawnTest {
	private final TestWorld world = new TestWorld();

	/** Each armour slot's piece; in October a head may get a skull or a jack o'lantern instead. */
	private static final Map<EquipmentSlot, String> PIECES = Map.of(EquipmentSlot.HEAD, "(helmet|skull|lantern)", EquipmentSlot.CHEST, "chestplate", EquipmentSlot.LEGS, "leggings", EquipmentSlot.FEET, "boots");

	/**
	 * Spawns up to 3000 men at the same spot and returns the first that matches; if none does it
	 * throws AssertionError, so an outcome that can never happen fails instead of looping forever.
	 */
	private CytaViaEntity spawnUntil(Predicate<CytaViaEntity> wanted) {
		for (int i = 0; i < 3000; i++) {
			CytaViaEntity man = world.spawn(0, 0);
			if (wanted.test(man))
				return man;
		}
		throw new AssertionError("No such combat man in 3000 spawns");
	}

	@Test
	void aSpawnedCombatManGetsSkinBehaviorWeaponAndSwimSpeedOnce() {
		CytaViaEntity man = world.spawn(0, 0);
		int skin = TestWorld.get(man, CytaViaEntity.DATA_skinVariant);
		String behavior = man.getPersistentData().m_128461_("behavior");
		Item weapon = man.getMainHandItem().m_41720_();
		assertTrue(skin >= 0 && skin <= 3);
		assertTrue(List.of("default", "fearless", "coward", "neutral").contains(behavior));
		// The tier may be anything from wooden to netherite, as a sword or an axe; the item's text
		// doubles as the failure message.
		assertTrue(weapon.toString().matches("minecraft:(wooden|stone|iron|golden|diamond|netherite)_(sword|axe)"), weapon.toString());
		assertEquals(5, man.m_21051_(ForgeMod.SWIM_SPEED.get()).m_22135_());
		// A second finalizeSpawn on a man that is already set up changes none of the four values,
		// including swim speed, which stays at 5 rather than rising again.
		man.finalizeSpawn(world.level, new DifficultyInstance(Difficulty.NORMAL), MobSpawnType.NATURAL, null, null);
		assertEquals(skin, TestWorld.get(man, CytaViaEntity.DATA_skinVariant));
		assertEquals(behavior, man.getPersistentData().m_128461_("behavior"));
		assertEquals(weapon, man.getMainHandItem().m_41720_());
		assertEquals(5, man.m_21051_(ForgeMod.SWIM_SPEED.get()).m_22135_());
	}

	@Test
	void aCombatMansPathsMayOpenDoors() {
		assertTrue(world.spawn(0, 0).m_21573_().getNodeEvaluator().canOpenDoors());
	}

	@Test
	void offHandPotionsCarryTheirPotionIds() {
		// Each potion item carries its id under the "Potion" tag. The first item must hold one of
		// five ids, and the second one of four harmful ones.
		CytaViaEntity drinker = spawnUntil(man -> man.m_21206_().m_41720_() == Items.f_42589_);
		assertTrue(List.of("minecraft:invisibility", "minecraft:fire_resistance", "minecraft:swiftness", "minecraft:strong_regeneration", "minecraft:strength")
				.contains(drinker.m_21206_().m_41784_().m_128461_("Potion")));
		CytaViaEntity thrower = spawnUntil(man -> man.m_21206_().m_41720_() == Items.f_42736_);
		assertTrue(List.of("minecraft:strong_poison", "minecraft:weakness", "minecraft:harming", "minecraft:slowness").contains(thrower.m_21206_().m_41784_().m_128461_("Potion")));
	}

	@Test
	void rolledArmourSitsInItsSlot() {
		for (int i = 0; i < 20; i++) {
			CytaViaEntity man = world.spawn(0, 0);
			// A stack prints as count then id, such as "1 minecraft:iron_helmet", so the pattern
			// checks that the piece fits its slot; an empty slot also passes.
			PIECES.forEach((slot, piece) -> assertTrue(man.getItemBySlot(slot).isEmpty() || man.getItemBySlot(slot).toString().matches("1 minecraft:[a-z]+_" + piece), man.getItemBySlot(slot).toString()));
		}
	}

	@Test
	void aRareCombatManGetsRareGearInEverySlot() {
		// Rare men are sought on HARD, and PEACEFUL below must give none in 200 spawns.
		world.level.setDifficulty(Difficulty.HARD);
		CytaViaEntity rare = spawnUntil(man -> man.getPersistentData().m_128471_("rareCytaVia"));
		// A rare man always has something in its off hand.
		assertFalse(rare.m_21206_().isEmpty());
		// A few ticks run before the main hand and armour are read.
		world.tick(3);
		assertTrue(rare.getMainHandItem().toString().matches("1 minecraft:(diamond|netherite)_(sword|axe)"));
		// Rare armour is diamond or netherite, and the head may instead hold a skeleton skull or a
		// jack o'lantern, as the PIECES pattern allows.
		PIECES.forEach((slot, piece) -> assertTrue(rare.getItemBySlot(slot).toString().matches("1 minecraft:((diamond|netherite)_|skeleton_|jack_o_)" + piece), rare.getItemBySlot(slot).toString()));
		world.level.setDifficulty(Difficulty.PEACEFUL);
		for (int i = 0; i < 200; i++)
			assertFalse(world.spawn(0, 0).getPersistentData().m_128471_("rareCytaVia"));
	}
}
