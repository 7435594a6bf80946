/*
 * Checks how a combat man deals with players and with its own life cycle. These cover what the
 * stat item shows or rerolls on right-click, and who gets kill exp when a man dies. They also
 * cover which fields survive a save and reload, and how a raised shield reacts to a sword and to
 * an axe. The rest check how the two spawn rules gate natural spawning and what shapes random
 * names take. Each test has a fresh world and a player standing at (2.5, 1, 0.5).
 */
package net.cytavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.cytavia.entity.CytaViaEntity;
import net.cytavia.init.CytaviaModEntities;
import net.cytavia.init.CytaviaModGameRules;
import net.cytavia.procedures.GenerateRandomNameProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.registries.ForgeRegistries;

/** The debug stick, death and kill exp, saving, the shield, natural spawning and names. */
class CytaViaPlayerAndLifeTest {
	private final TestWorld world = new TestWorld();
	/**
	 * JUnit makes a new instance of the class for each test, so every test starts with its own
	 * world and player.
	 */
	private final Player player = world.add(EntityType.PLAYER, 2.5, 1, 0.5);

	/**
	 * Clears earlier chat before the click, so the returned list holds only what this one
	 * interaction sent.
	 */
	private List<String> rightClick(net.minecraft.world.entity.Entity target) {
		player.getMessages().clear();
		player.interactOn(target);
		return player.getMessages();
	}

	@Test
	void theDebugStickShowsStatsOnceOrRerollsTheSkinWhenSneaking() {
		CytaViaEntity man = world.ready("coward", ItemStack.f_41583_);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42751_));
		// With the item in the main hand, a click on a combat man gives three lines in a fixed
		// order: power level, kill exp, then behavior.
		assertEquals(List.of("Power Level: 62.0", "Kill Exp: 0", "Behavior: coward"), rightClick(man));
		assertEquals(InteractionHand.MAIN_HAND, player.swingingArm);
		// A target that is not a combat man gets only its power level line; a villager reads 60.0.
		assertEquals(List.of("Power Level: 60.0"), rightClick(world.add(EntityType.VILLAGER, 1.5, 1, 0.5)));
		// 9 lies outside the 0 to 3 range, so after a sneaking click the reroll must bring it to 3
		// or below; that click sends no message.
		man.m_20088_().m_135381_(CytaViaEntity.DATA_skinVariant, 9);
		player.setShiftKeyDown(true);
		assertTrue(rightClick(man).isEmpty());
		assertTrue(TestWorld.get(man, CytaViaEntity.DATA_skinVariant) <= 3);
		player.setShiftKeyDown(false);
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		// The item also works from the off hand, and the player's swing follows whichever hand
		// holds it.
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42751_));
		// Giving the man an off-hand item raises its power level from 62.0 to 82.0, while kill exp
		// and behavior stay the same.
		man.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42747_));
		assertEquals(List.of("Power Level: 82.0", "Kill Exp: 0", "Behavior: coward"), rightClick(man));
		assertEquals(InteractionHand.OFF_HAND, player.swingingArm);
		player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
		// With the item in neither hand, a click sends nothing.
		assertTrue(rightClick(man).isEmpty());
	}

	@Test
	void aKillGivesTheNearestLivingCombatManKillExp() {
		// The near man is 3 blocks from the victim and the far one 30, which puts the far man
		// outside the 16-block reach of CytaViaEntityDiesProcedure.
		CytaViaEntity victim = world.spawn(0, 0);
		CytaViaEntity near = world.spawn(3, 0);
		CytaViaEntity far = world.spawn(30, 0);
		// 100 damage kills the victim outright, and its death hands one point of kill exp to the
		// nearest living combat man.
		victim.hurt(new DamageSource(player), 100);
		assertFalse(victim.m_6084_());
		assertEquals(1, TestWorld.get(near, CytaViaEntity.DATA_killExp));
		assertEquals(0, TestWorld.get(far, CytaViaEntity.DATA_killExp));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42751_));
		// The stat display reads the same counter, so the near man now reports 1.
		assertTrue(rightClick(near).contains("Kill Exp: 1"));
	}

	@Test
	void aSavedCombatManLoadsWithItsDataAndKeepsItsSetup() {
		CytaViaEntity man = world.spawn(0, 0);
		// Each field set here gets a value other than its default, so a field that is not saved
		// and loaded would show up as a mismatch.
		man.m_20088_().m_135381_(CytaViaEntity.DATA_killExp, 4);
		man.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 33);
		man.m_20088_().m_135381_(CytaViaEntity.DATA_isPanicking, true);
		man.m_20088_().m_135381_(CytaViaEntity.DATA_skinVariant, 2);
		// saveWithoutId followed by load on a fresh instance of the same type mirrors writing the
		// man to disk and reading it back.
		CompoundTag tag = man.saveWithoutId(new CompoundTag());
		CytaViaEntity loaded = CytaviaModEntities.COMBAT_MAN.get().create(world.level);
		loaded.load(tag);
		// Two of these keys keep whatever value spawning gave them; comparing them still shows
		// they come through the save.
		for (var key : List.of(CytaViaEntity.DATA_offhandCooldown, CytaViaEntity.DATA_mainhandCooldown, CytaViaEntity.DATA_itemUseTime, CytaViaEntity.DATA_killExp, CytaViaEntity.DATA_skinVariant))
			assertEquals(TestWorld.get(man, key), TestWorld.get(loaded, key));
		assertTrue(loaded.m_20088_().m_135370_(CytaViaEntity.DATA_isPanicking));
		// behavior lives in persistent data, not in a data key, so it is compared on its own.
		String behavior = man.getPersistentData().m_128461_("behavior");
		assertEquals(behavior, loaded.getPersistentData().m_128461_("behavior"));
		// A finalizeSpawn call on the loaded man must not reroll its setup, so skin 2 and the
		// saved behavior both remain.
		loaded.finalizeSpawn(world.level, new DifficultyInstance(Difficulty.NORMAL), MobSpawnType.NATURAL, null, null);
		assertEquals(2, TestWorld.get(loaded, CytaViaEntity.DATA_skinVariant));
		assertEquals(behavior, loaded.getPersistentData().m_128461_("behavior"));
	}

	@Test
	void anAxeDisablesARaisedShieldAndASwordIsOnlyBlocked() {
		// A neutral man holds a shield in its off hand and raises it, so every hit below meets a
		// raised shield.
		CytaViaEntity man = world.ready("neutral", new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("shield"))));
		man.startUsingItem(InteractionHand.OFF_HAND);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("iron_sword"))));
		// A sword hit is absorbed: the shield stays raised and health stays at 20.
		man.hurt(new DamageSource(player), 5);
		assertTrue(man.isBlocking());
		assertEquals(20, man.m_21223_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("iron_axe"))));
		// An axe hit lowers the shield and puts the shield item on cooldown, but the hit still
		// deals no damage.
		man.hurt(new DamageSource(player), 5);
		assertFalse(man.isBlocking());
		assertTrue(man.getCooldowns().isOnCooldown(man.m_21206_().m_41720_()));
		assertEquals(20, man.m_21223_());
	}

	@Test
	void naturalSpawningFollowsTheSpawnRules() {
		GameRules rules = world.level.m_6106_().m_5470_();
		EntityType<CytaViaEntity> type = CytaviaModEntities.COMBAT_MAN.get();
		// The spawn placement for COMBAT_MAN reads these two rules, so setting them here changes
		// what checkSpawnRules returns; 50 checks per setting rule out a lucky roll.
		rules.getRule(CytaviaModGameRules.COMBAT_MAN_SPAWN_CHANCE).set(100);
		for (int i = 0; i < 50; i++)
			assertTrue(SpawnPlacements.checkSpawnRules(type, world.level, MobSpawnType.NATURAL, new BlockPos(0, 1, 0), RandomSource.m_216327_()));
		// With the spawning rule off, the check fails even at chance 100.
		rules.getRule(CytaviaModGameRules.DO_COMBAT_MAN_SPAWNING).set(false);
		assertFalse(SpawnPlacements.checkSpawnRules(type, world.level, MobSpawnType.NATURAL, new BlockPos(0, 1, 0), RandomSource.m_216327_()));
		rules.getRule(CytaviaModGameRules.DO_COMBAT_MAN_SPAWNING).set(true);
		rules.getRule(CytaviaModGameRules.COMBAT_MAN_SPAWN_CHANCE).set(0);
		for (int i = 0; i < 50; i++)
			assertFalse(SpawnPlacements.checkSpawnRules(type, world.level, MobSpawnType.NATURAL, new BlockPos(0, 1, 0), RandomSource.m_216327_()));
	}

	@Test
	void randomNamesComeWithAndWithoutTitles() {
		Set<String> names = new HashSet<>();
		// 400 draws make it very likely that each of the three name shapes turns up at least once,
		// and each assertion needs only one match.
		for (int i = 0; i < 400; i++)
			names.add(GenerateRandomNameProcedure.execute());
		// A single word of letters only.
		assertTrue(names.stream().anyMatch(name -> name.matches("[A-Za-z]+")));
		// A capitalised word, with an optional trailing dot, then a space and a name.
		assertTrue(names.stream().anyMatch(name -> name.matches("[A-Z][a-z]*\\.? [A-Za-z]+")));
		// A name joined by " the " or by a hyphen to a tail that may hold letters, spaces and
		// hyphens.
		assertTrue(names.stream().anyMatch(name -> name.matches("[A-Za-z]+( the |-)[A-Za-z- ]+")));
	}
}
