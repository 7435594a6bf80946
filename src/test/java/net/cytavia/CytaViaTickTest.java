/*
 * Each test readies combat men near the origin, often aiming them at a villager placed at a chosen
 * distance. It then runs one or a few ticks and checks what the man did with its held items. The
 * cases are the weapon roll for a man added without spawn setup, putting out fire, drinking milk
 * or potions, and placing water, fire or lava. They also cover throwing an ender pearl, shooting a
 * bow, jumping at a higher target, and fleeing. Cooldowns go into DATA_offhandCooldown or
 * DATA_mainhandCooldown and drop by one each tick, so a value read right after the acting tick is
 * the full length.
 */
package net.cytavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.cytavia.entity.CytaViaEntity;
import net.cytavia.init.CytaviaModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** What a combat man at (0.5, 1, 0.5) does in a tick, by its situation. */
class CytaViaTickTest {
	private final TestWorld world = new TestWorld();
	private final BlockPos feet = new BlockPos(0, 1, 0);

	/** A combat man holding the item in its off hand, with a villager as its target at (x, y, 0.5). */
	private CytaViaEntity aimingAt(ItemStack offhand, double x, double y) {
		CytaViaEntity man = world.ready("neutral", offhand);
		man.setTarget(world.add(EntityType.VILLAGER, x, y, 0.5));
		return man;
	}

	/**
	 * Reads the block at z = 0, the row where the men and their targets stand.
	 */
	private Block blockAt(int x, int y) {
		return world.level.m_8055_(new BlockPos(x, y, 0)).m_60734_();
	}

	/**
	 * An 80-block box centred on the origin covers every spot these tests use, so projectiles
	 * launched during a tick are still found.
	 */
	private <T extends Entity> List<T> inLevel(Class<T> type) {
		return world.level.m_6443_(type, AABB.m_165882_(Vec3.ZERO, 80, 80, 80), e -> true);
	}

	@Test
	void theFirstTickRollsAWeaponOnlyForACombatManWithoutItsSpawnSetup() {
		// world.add puts the man in the level without the spawn setup that world.spawn runs, so
		// its main hand starts empty.
		CytaViaEntity added = world.add(CytaviaModEntities.COMBAT_MAN.get(), 0.5, 1, 0.5);
		CytaViaEntity spawned = world.spawn(2, 0);
		ItemStack weapon = spawned.getMainHandItem();
		assertTrue(added.getMainHandItem().isEmpty());
		world.tick(3);
		// The roll on a later tick gives only wooden to golden tiers, never diamond or netherite.
		assertTrue(added.getMainHandItem().toString().matches("1 minecraft:(wooden|stone|iron|golden)_(sword|axe)"), added.getMainHandItem().toString());
		// assertSame shows the spawned man still holds the very same stack, so the late roll did
		// not replace a weapon it already had.
		assertSame(weapon, spawned.getMainHandItem());
	}

	@Test
	void aBurningCombatManPutsOutTheFireItStandsInThenCoolsDown() {
		CytaViaEntity man = world.ready("default", ItemStack.f_41583_);
		// A fire block at the man's feet; while the man itself is not burning it leaves the fire
		// alone.
		world.level.m_7731_(feet, Blocks.f_50083_.m_49966_(), 3);
		world.tick(1);
		assertEquals(Blocks.f_50083_, blockAt(0, 1));
		// Only once the man burns does it clear the fire, with a main-hand swing; a 20 cooldown
		// that reads 19 one tick later shows it counting down.
		man.m_20254_(5);
		world.tick(1);
		assertEquals(Blocks.f_50016_, blockAt(0, 1));
		assertEquals(InteractionHand.MAIN_HAND, man.swingingArm);
		assertEquals(20, TestWorld.get(man, CytaViaEntity.DATA_mainhandCooldown));
		world.tick(1);
		assertEquals(19, TestWorld.get(man, CytaViaEntity.DATA_mainhandCooldown));
	}

	@Test
	void milkIsDrunkOnlyAgainstAHarmfulEffect() {
		CytaViaEntity man = world.ready("default", new ItemStack(Items.f_42455_));
		// A first effect that does not make the man drink, so the effect count stays at 1.
		man.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 0));
		world.tick(1);
		assertEquals(1, man.m_21220_().size());
		// An anonymous MobEffect of category HARMFUL is enough to trigger drinking, and drinking
		// clears every effect, including the first one.
		man.m_7292_(new MobEffectInstance(new MobEffect(MobEffectCategory.HARMFUL, 0) {
		}, 100, 0));
		world.tick(1);
		assertTrue(man.m_21220_().isEmpty());
		assertEquals(InteractionHand.OFF_HAND, man.swingingArm);
		assertEquals(600, TestWorld.get(man, CytaViaEntity.DATA_offhandCooldown));
		world.tick(1);
		assertEquals(599, TestWorld.get(man, CytaViaEntity.DATA_offhandCooldown));
	}

	@Test
	void waterIsPlacedBelowWhenFallingHardOrBurning() {
		CytaViaEntity man = world.ready("default", new ItemStack(Items.f_42447_));
		// f_19789_ at 2 places nothing, while at 6 the man places water at its feet whose level
		// property reads 7, with a 40 off-hand cooldown.
		man.f_19789_ = 2;
		world.tick(1);
		assertEquals(Blocks.f_50016_, blockAt(0, 1));
		man.f_19789_ = 6;
		world.tick(1);
		assertEquals(7, world.level.m_8055_(feet).getValue((IntegerProperty) Blocks.f_49990_.m_49965_().m_61081_("level")));
		assertEquals(40, TestWorld.get(man, CytaViaEntity.DATA_offhandCooldown));
		CytaViaEntity burning = world.ready("default", new ItemStack(Items.f_42447_));
		burning.m_20254_(5);
		// The feet block is reset to air first, so any water found there afterwards must have been
		// placed by the burning man.
		world.level.m_7731_(feet, Blocks.f_50016_.m_49966_(), 3);
		world.tick(1);
		assertEquals(Blocks.f_49990_, blockAt(0, 1));
	}

	@Test
	void flintAndSteelAndLavaGoOnANearTargetsBlock() {
		// A target 6 blocks away is out of reach, so no fire appears at x = 6.
		aimingAt(new ItemStack(Items.f_42409_), 6.5, 1);
		world.tick(1);
		assertEquals(Blocks.f_50016_, blockAt(6, 1));
		// At 3 blocks the fire lands on the target's block, and the off-hand cooldown is 60.
		CytaViaEntity lighter = aimingAt(new ItemStack(Items.f_42409_), 3.5, 1);
		world.tick(1);
		assertEquals(Blocks.f_50083_, blockAt(3, 1));
		assertEquals(60, TestWorld.get(lighter, CytaViaEntity.DATA_offhandCooldown));
		// The target at -2.5 stands on block x = -3, which is where the lava goes, with a 40
		// cooldown.
		CytaViaEntity pourer = aimingAt(new ItemStack(Items.f_42448_), -2.5, 1);
		world.tick(1);
		assertEquals(Blocks.f_49991_, world.level.m_8055_(new BlockPos(-3, 1, 0)).m_60734_());
		assertEquals(40, TestWorld.get(pourer, CytaViaEntity.DATA_offhandCooldown));
	}

	@Test
	void potionsAreDrunkByTheirSituation() {
		// With no target, an invisibility potion stays undrunk.
		CytaViaEntity alone = world.ready("default", potion("minecraft:invisibility"));
		world.tick(1);
		assertFalse(alone.m_21023_(MobEffects.f_19609_));
		// With a target 5 blocks away, invisibility and strength are drunk at once, and each
		// starts a 3800-tick cooldown.
		assertDrinks(aimingAt(potion("minecraft:invisibility"), 5.5, 1), MobEffects.f_19609_, 3800);
		assertDrinks(aimingAt(potion("minecraft:strength"), 5.5, 1), MobEffects.f_19600_, 3800);
		// Swiftness is held back for a target 5 blocks away and drunk for one 30 blocks away.
		CytaViaEntity near = aimingAt(potion("minecraft:swiftness"), 5.5, 1);
		world.tick(1);
		assertFalse(near.m_21023_(MobEffects.f_19596_));
		assertDrinks(aimingAt(potion("minecraft:swiftness"), 30.5, 1), MobEffects.f_19596_, 3800);
		// Fire resistance needs the man to be burning; strong regeneration needs lost health, here
		// down to 10, and gives amplifier 1 with the shorter 650 cooldown.
		CytaViaEntity burning = world.ready("default", potion("minecraft:fire_resistance"));
		burning.m_20254_(5);
		assertDrinks(burning, MobEffects.f_19607_, 3800);
		CytaViaEntity hurt = world.ready("default", potion("minecraft:strong_regeneration"));
		hurt.setHealth(10);
		assertDrinks(hurt, MobEffects.f_19605_, 650);
		assertEquals(1, hurt.m_21124_(MobEffects.f_19605_).m_19564_());
	}

	/**
	 * Writes the same "Potion" id tag that spawn setup uses, so the man reads the stack as that
	 * potion.
	 */
	private static ItemStack potion(String id) {
		ItemStack potion = new ItemStack(Items.f_42589_);
		potion.m_41784_().m_128359_("Potion", id);
		return potion;
	}

	/**
	 * After one tick the effect must be active and the off-hand cooldown must equal its full
	 * length.
	 */
	private void assertDrinks(CytaViaEntity man, MobEffect effect, int cooldown) {
		world.tick(1);
		assertTrue(man.m_21023_(effect));
		assertEquals(cooldown, TestWorld.get(man, CytaViaEntity.DATA_offhandCooldown));
	}

	@Test
	void anEnderPearlIsThrownAtAFarTarget() {
		// At 8 blocks no pearl is thrown; at 14 one is, owned by the man, with a 100 cooldown.
		aimingAt(new ItemStack(Items.f_42584_), 8.5, 1);
		world.tick(1);
		assertTrue(inLevel(ThrownEnderpearl.class).isEmpty());
		CytaViaEntity man = aimingAt(new ItemStack(Items.f_42584_), 14.5, 1);
		world.tick(1);
		Projectile pearl = inLevel(ThrownEnderpearl.class).get(0);
		assertSame(man, pearl.getOwner());
		// The target lies toward +x, so f_82479_ above 0.5 and f_82480_ above 0 mean the pearl
		// flies at the target and arcs upward.
		assertTrue(pearl.m_20184_().f_82479_ > 0.5 && pearl.m_20184_().f_82480_ > 0);
		assertEquals(100, TestWorld.get(man, CytaViaEntity.DATA_offhandCooldown));
	}

	@Test
	void aBowShootsArrowsByItsEnchantmentsAndHoldsStillBeforeTheNextShot() {
		// Three enchantments at levels 2, 1 and 1; each one shows up in the arrow, through base
		// damage 3.5 against 2 for a plain bow, knockback 1, and a positive m_20094_ with a
		// critical arrow.
		ItemStack bow = new ItemStack(Items.f_42411_);
		bow.enchant(Enchantments.f_44988_, 2);
		bow.enchant(Enchantments.f_44989_, 1);
		bow.enchant(Enchantments.f_44990_, 1);
		CytaViaEntity man = aimingAt(bow, 10.5, 1);
		world.tick(1);
		Arrow arrow = inLevel(Arrow.class).get(0);
		assertEquals(3.5, arrow.getBaseDamage());
		assertEquals(1, arrow.getKnockback());
		assertTrue(arrow.m_20094_() > 0 && arrow.isCritArrow());
		assertTrue(arrow.m_20184_().f_82479_ > 2.5);
		// The cooldown after a shot falls somewhere in 20..40.
		int cooldown = TestWorld.get(man, CytaViaEntity.DATA_offhandCooldown);
		assertTrue(cooldown >= 20 && cooldown <= 40);
		// The cooldown is set to 5 and a path is under way, with panic on. The path is still
		// running after the first tick and done after the second, so the man stops moving before
		// its next shot.
		man.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 5);
		man.m_21573_().m_26519_(3, 1, 3, 1);
		man.m_20088_().m_135381_(CytaViaEntity.DATA_isPanicking, true);
		world.tick(1);
		assertFalse(man.m_21573_().isDone());
		world.tick(1);
		assertTrue(man.m_21573_().isDone());
		// An unenchanted bow aimed toward -x gives base damage 2, zero m_20094_, and an arrow
		// moving toward -x.
		CytaViaEntity plain = aimingAt(new ItemStack(Items.f_42411_), -9.5, 1);
		world.tick(1);
		// The first arrow is still in the level, so the new one is picked by leaving it out.
		Arrow plainArrow = inLevel(Arrow.class).stream().filter(a -> a != arrow).findFirst().orElseThrow();
		assertEquals(2, plainArrow.getBaseDamage());
		assertEquals(0, plainArrow.m_20094_());
		assertTrue(plainArrow.m_20184_().f_82479_ < 0);
	}

	@Test
	void aCombatManJumpsAtATargetHigherUp() {
		// A target at the man's own height gives no upward speed.
		CytaViaEntity man = aimingAt(ItemStack.f_41583_, 2.5, 1);
		world.tick(1);
		assertEquals(0, man.m_20184_().f_82480_);
		man.setTarget(world.add(EntityType.VILLAGER, 1.5, 4, 0.5));
		// With the target three blocks up and this effect at amplifier 1, the jump's vertical
		// speed comes out at exactly 0.62.
		man.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 100, 1));
		world.tick(1);
		assertEquals(0.62, man.m_20184_().f_82480_, 1e-9);
	}

	@Test
	void aCombatManFleesFromAFarStrongerTarget() {
		// A villager target 5 blocks away is no reason to panic.
		CytaViaEntity man = aimingAt(ItemStack.f_41583_, 5.5, 1);
		world.tick(1);
		assertFalse(man.m_20088_().m_135370_(CytaViaEntity.DATA_isPanicking));
		// A 100-health player at x = 3.5 makes the man panic and set a path to x below -5, away
		// from the player.
		Player strong = world.add(EntityType.PLAYER, 3.5, 1, 0.5);
		strong.m_21051_(Attributes.MAX_HEALTH).setBaseValue(100);
		strong.setHealth(100);
		man.setTarget(strong);
		world.tick(1);
		assertTrue(man.m_20088_().m_135370_(CytaViaEntity.DATA_isPanicking));
		assertTrue(man.m_21573_().getDestination().f_82479_ < -5);
		// Clearing the target ends the panic on the next tick.
		man.setTarget(null);
		world.tick(1);
		assertFalse(man.m_20088_().m_135370_(CytaViaEntity.DATA_isPanicking));
	}
}
