/*
 * Checks targeting by running ticks. Combat men pick players only while COMBAT_MAN_PLAYER_AGGRO is
 * on, and other combat men only while infighting is on. They pick villagers regardless of rules,
 * and neutral men pick none of these unprovoked. A hurt man turns on its attacker but drops a
 * stronger one a few ticks later. Spiders target combat men only once the sky is dark, and
 * creepers only if CREEPER_AGGRO_COMBAT_MAN was on when they were added.
 */
package net.cytavia;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.cytavia.entity.CytaViaEntity;
import net.cytavia.init.CytaviaModGameRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;

/** Whom combat men target, and which vanilla mobs hunt them, through the goals the mod gives. */
class CytaViaTargetingTest {
	private final TestWorld world = new TestWorld();
	/**
	 * This is the level's own rule set, so a rule changed here takes effect at the next tick.
	 */
	private final GameRules rules = world.level.m_6106_().m_5470_();

	@Test
	void playersAreTargetedByRuleUnlessNeutral() {
		CytaViaEntity man = world.ready("default", ItemStack.f_41583_);
		CytaViaEntity neutral = world.ready("neutral", ItemStack.f_41583_);
		// Infighting is off so the two men cannot target each other, which leaves the player as
		// the only candidate.
		rules.getRule(CytaviaModGameRules.DO_COMBAT_MAN_INFIGHTING).set(false);
		rules.getRule(CytaviaModGameRules.COMBAT_MAN_PLAYER_AGGRO).set(false);
		Player player = world.add(EntityType.PLAYER, 5.5, 1, 0.5);
		world.tick(2);
		assertNull(man.m_5448_());
		rules.getRule(CytaviaModGameRules.COMBAT_MAN_PLAYER_AGGRO).set(true);
		world.tick(1);
		assertSame(player, man.m_5448_());
		assertNull(neutral.m_5448_());
		// Turning the rule back off clears an existing player target within one tick.
		rules.getRule(CytaviaModGameRules.COMBAT_MAN_PLAYER_AGGRO).set(false);
		world.tick(1);
		assertNull(man.m_5448_());
	}

	@Test
	void combatMenFightEachOtherByRule() {
		CytaViaEntity man = world.ready("default", ItemStack.f_41583_);
		CytaViaEntity other = world.spawn(6, 0);
		// The other man is made neutral so it does not target back, and man's target can come only
		// from the infighting rule.
		other.getPersistentData().m_128359_("behavior", "neutral");
		rules.getRule(CytaviaModGameRules.DO_COMBAT_MAN_INFIGHTING).set(false);
		world.tick(2);
		assertNull(man.m_5448_());
		rules.getRule(CytaviaModGameRules.DO_COMBAT_MAN_INFIGHTING).set(true);
		world.tick(1);
		assertSame(other, man.m_5448_());
		assertNull(other.m_5448_());
	}

	@Test
	void villagersAreTargetedUnlessNeutral() {
		CytaViaEntity man = world.ready("coward", ItemStack.f_41583_);
		CytaViaEntity neutral = world.ready("neutral", ItemStack.f_41583_);
		// With infighting off the two men ignore each other, yet the coward still targets the
		// villager and the neutral man does not.
		rules.getRule(CytaviaModGameRules.DO_COMBAT_MAN_INFIGHTING).set(false);
		Mob villager = world.add(EntityType.VILLAGER, -4.5, 1, 0.5);
		world.tick(1);
		assertSame(villager, man.m_5448_());
		assertNull(neutral.m_5448_());
	}

	@Test
	void aHurtCombatManStrikesBackAndDropsItOncePanicking() {
		CytaViaEntity man = world.ready("neutral", ItemStack.f_41583_);
		Player weak = world.add(EntityType.PLAYER, 2.5, 1, 0.5);
		// A 1-point hit from a player with default health makes even a neutral man target that
		// player.
		man.hurt(new DamageSource(weak), 1);
		world.tick(1);
		assertSame(weak, man.m_5448_());
		CytaViaEntity other = world.ready("neutral", ItemStack.f_41583_);
		Player strong = world.add(EntityType.PLAYER, -2.5, 1, 0.5);
		// With 100 max health this player counts as stronger, so the man strikes back first and
		// then drops the target within three more ticks.
		strong.m_21051_(Attributes.MAX_HEALTH).setBaseValue(100);
		strong.setHealth(100);
		other.hurt(new DamageSource(strong), 1);
		world.tick(1);
		assertSame(strong, other.m_5448_());
		world.tick(3);
		assertNull(other.m_5448_());
	}

	@Test
	void spidersHuntCombatMenInTheDarkAndCreepersByRule() {
		CytaViaEntity man = world.ready("neutral", ItemStack.f_41583_);
		Mob spider = world.add(EntityType.SPIDER, 5.5, 1, 0.5);
		Mob villager = world.add(EntityType.VILLAGER, 6.5, 1, 0.5);
		Mob creeper = world.add(EntityType.CREEPER, -5.5, 1, 0.5);
		// The rule is turned off after the first creeper joins and before the second, so each
		// creeper keeps the rule value that held when it was added.
		rules.getRule(CytaviaModGameRules.CREEPER_AGGRO_COMBAT_MAN).set(false);
		Mob calmCreeper = world.add(EntityType.CREEPER, -6.5, 1, 0.5);
		world.tick(2);
		assertNull(spider.m_5448_());
		assertSame(man, creeper.m_5448_());
		assertNull(calmCreeper.m_5448_());
		assertNull(villager.m_5448_());
		// Raising skyDarken to 15 darkens the sky, and the same spider then targets the man within
		// one tick.
		world.level.skyDarken = 15;
		world.tick(1);
		assertSame(man, spider.m_5448_());
	}
}
