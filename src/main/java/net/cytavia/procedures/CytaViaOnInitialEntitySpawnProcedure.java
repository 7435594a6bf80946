/*
 * Rolls a one-time loadout for a freshly spawned combat mob and stores the results in the entity's
 * persistent data. The 'cmSpawnCheck' flag guards the whole body, so a later call on an already
 * equipped entity changes nothing. First it picks a skin variant, a swim bonus, a behavior and a
 * difficulty-scaled 'rareCytaVia' flag. Then it rolls loot tables for the main hand, the off hand
 * and the four armor pieces; the rare flag switches to the '_rare' tables and makes every optional
 * piece certain. Loot is only generated when the world is not client side and a server is present,
 * and players are equipped through their inventory rather than through equipment slots.
 */
package net.cytavia.procedures;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import net.cytavia.entity.CytaViaEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.ForgeMod;

public class CytaViaOnInitialEntitySpawnProcedure {
	/**
	 * Called on the client side, only the flags, skin variant, swim modifier, behavior and
	 * off-hand potion step run, because every loot table lookup is skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Stays 0 for any difficulty id other than 1, 2 or 3, so on those difficulties the rare
		// roll below practically never succeeds.
		double rareChanceDifficulty = 0;
		// Holds a whole-number roll as a double; the exact equality tests below are reliable
		// because the values are small integers.
		double rngPotion = 0;
		if (!entity.getPersistentData().m_128471_("cmSpawnCheck")) {
			// About 33% of spawns get variant 0. The rest get a uniform pick from 1 to 3, so each
			// of those variants lands near 22% (0.67 / 3).
			if (entity instanceof CytaViaEntity _datEntI)
				_datEntI.m_20088_().m_135381_(CytaViaEntity.DATA_skinVariant, Math.random() <= 0.33 ? 0 : Mth.m_216271_(RandomSource.m_216327_(), 1, 3));
			entity.getPersistentData().m_128379_("cmSpawnCheck", true);
			// The lookup by a fixed UUID keeps the +4 additive swim speed bonus from being added
			// twice. The cast assumes the entity is living.
			if (!((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22109_(new AttributeModifier(UUID.fromString("df549903-731a-4217-8add-b659a854016e"), "combat_man_swim_speed", 4, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get())
						.m_22118_(new AttributeModifier(UUID.fromString("df549903-731a-4217-8add-b659a854016e"), "combat_man_swim_speed", 4, AttributeModifier.Operation.ADDITION));
			}
			// Difficulty ids 1, 2 and 3 give rare chances of 0.8%, 1% and about 1.33% (1 in 75).
			if (world.m_46791_().m_19028_() == 1) {
				rareChanceDifficulty = 0.008;
			} else if (world.m_46791_().m_19028_() == 2) {
				rareChanceDifficulty = 0.01;
			} else if (world.m_46791_().m_19028_() == 3) {
				rareChanceDifficulty = 0.01333333333333333;
			}
			String[] behaviors = {"default", "fearless", "coward", "neutral"};
			// Half of spawns get 'default'. Otherwise an index from 1 to 3 is drawn, so
			// 'fearless', 'coward' and 'neutral' each get about 16.7%.
			entity.getPersistentData().m_128359_("behavior", Math.random() <= 0.5 ? behaviors[0] : behaviors[Mth.m_216271_(RandomSource.m_216327_(), 1, behaviors.length - 1)]);
			// The flag is written before any loot roll because every later table path and chance
			// reads it back.
			entity.getPersistentData().m_128379_("rareCytaVia", Math.random() <= rareChanceDifficulty);
			// Rare mobs draw from the '_rare' weapon table. Each generated stack is copied and cut
			// to a count of one before it goes into the main hand, so a table that yields several
			// stacks leaves only the last one held.
			if (!world.m_5776_() && world.m_7654_() != null) {
				// First, get our LootTable.
				LootTable table = world.m_7654_().m_278653_()
						.m_278676_(new ResourceLocation(("cytavia:gameplay/combat_man_weapon" + (entity.getPersistentData().m_128471_("rareCytaVia") ? "_rare" : "")).toLowerCase(Locale.ENGLISH)));

				// Then make a loot context builder
				var builder = (new LootParams.Builder((ServerLevel) world)).m_287235_(LootContextParamSets.f_81410_);


				// And then get the generated items.
				for (var lootStack : table.m_287195_(builder)) {
					if (entity instanceof LivingEntity _ent) {
						ItemStack _setstack = lootStack.m_41777_();
						_setstack.m_41764_(1);
						_ent.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_ent instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
			}
			// Rare mobs always pass this gate (chance 1) and others pass 60% of the time. Each
			// armor piece below uses the same gate and rolls on its own, so a common mob gets all
			// four pieces only 0.6^4, about 13%, of the time.
			if (Math.random() <= (entity.getPersistentData().m_128471_("rareCytaVia") ? 1 : 0.6)) {
				if (!world.m_5776_() && world.m_7654_() != null) {
					// First, get our LootTable.
					LootTable table = world.m_7654_().m_278653_().m_278676_(new ResourceLocation("cytavia:gameplay/combat_man_off_hand"));

					// Then make a loot context builder
					var builder = (new LootParams.Builder((ServerLevel) world)).m_287235_(LootContextParamSets.f_81410_);

					// And then get the generated items.
					for (var lootStack : table.m_287195_(builder)) {
						if (entity instanceof LivingEntity _ent) {
							ItemStack _setstack = lootStack.m_41777_();
							_setstack.m_41764_(1);
							_ent.m_21008_(InteractionHand.OFF_HAND, _setstack);
							if (_ent instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
					}
				}
				// This reads back whatever the off-hand table just placed. For this item type, one
				// of five 'Potion' ids, drawn uniformly from 1 to 5, is written into the held
				// stack's tag.
				if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42589_) {
					rngPotion = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
					if (rngPotion == 1) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", "minecraft:invisibility");
					} else if (rngPotion == 2) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", "minecraft:fire_resistance");
					} else if (rngPotion == 3) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", "minecraft:swiftness");
					} else if (rngPotion == 4) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", "minecraft:strong_regeneration");
					} else if (rngPotion == 5) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", "minecraft:strength");
					}
				} else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42736_) {
					// For the other item type, the draw is from 1 to 4 over four harmful potion
					// ids.
					rngPotion = Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
					if (rngPotion == 1) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", "minecraft:strong_poison");
					} else if (rngPotion == 2) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", "minecraft:weakness");
					} else if (rngPotion == 3) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", "minecraft:harming");
					} else if (rngPotion == 4) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", "minecraft:slowness");
					}
				}
			}
			if (Math.random() <= (entity.getPersistentData().m_128471_("rareCytaVia") ? 1 : 0.6)) {
				if (!world.m_5776_() && world.m_7654_() != null) {
					// First, get our LootTable.
					LootTable table = world.m_7654_().m_278653_()
							.m_278676_(new ResourceLocation(("cytavia:gameplay/combat_man_helmet" + (entity.getPersistentData().m_128471_("rareCytaVia") ? "_rare" : "")).toLowerCase(Locale.ENGLISH)));

					// Then make a loot context builder
					var builder = (new LootParams.Builder((ServerLevel) world)).m_287235_(LootContextParamSets.f_81410_);


					// And then get the generated items.
					for (var lootStack : table.m_287195_(builder)) {
						// Player armor indices follow the equipment slots: 3 head, 2 chest, 1
						// legs, 0 feet. Unlike the hand items, armor stacks are stored as
						// generated, without copying or trimming their count.
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(3, lootStack);
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.HEAD, lootStack);
						}
					}
				}
			}
			// The chestplate uses the same 60%-or-always gate and the same '_rare' table switch as
			// the helmet.
			if (Math.random() <= (entity.getPersistentData().m_128471_("rareCytaVia") ? 1 : 0.6)) {
				if (!world.m_5776_() && world.m_7654_() != null) {
					// First, get our LootTable.
					LootTable table = world.m_7654_().m_278653_().m_278676_(new ResourceLocation(
							("cytavia:gameplay/combat_man_chestplate" + (entity.getPersistentData().m_128471_("rareCytaVia") ? "_rare" : "")).toLowerCase(Locale.ENGLISH)));

					// Then make a loot context builder
					var builder = (new LootParams.Builder((ServerLevel) world)).m_287235_(LootContextParamSets.f_81410_);


					// And then get the generated items.
					for (var lootStack : table.m_287195_(builder)) {
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(2, lootStack);
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.CHEST, lootStack);
						}
					}
				}
			}
			// Leggings follow the same rule, with their own independent roll.
			if (Math.random() <= (entity.getPersistentData().m_128471_("rareCytaVia") ? 1 : 0.6)) {
				if (!world.m_5776_() && world.m_7654_() != null) {
					// First, get our LootTable.
					LootTable table = world.m_7654_().m_278653_().m_278676_(new ResourceLocation(
							("cytavia:gameplay/combat_man_leggings" + (entity.getPersistentData().m_128471_("rareCytaVia") ? "_rare" : "")).toLowerCase(Locale.ENGLISH)));

					// Then make a loot context builder
					var builder = (new LootParams.Builder((ServerLevel) world)).m_287235_(LootContextParamSets.f_81410_);


					// And then get the generated items.
					for (var lootStack : table.m_287195_(builder)) {
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(1, lootStack);
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.LEGS, lootStack);
						}
					}
				}
			}
			// Boots follow the same rule, with their own independent roll.
			if (Math.random() <= (entity.getPersistentData().m_128471_("rareCytaVia") ? 1 : 0.6)) {
				if (!world.m_5776_() && world.m_7654_() != null) {
					// First, get our LootTable.
					LootTable table = world.m_7654_().m_278653_()
							.m_278676_(new ResourceLocation(("cytavia:gameplay/combat_man_boots" + (entity.getPersistentData().m_128471_("rareCytaVia") ? "_rare" : "")).toLowerCase(Locale.ENGLISH)));

					// Then make a loot context builder
					var builder = (new LootParams.Builder((ServerLevel) world)).m_287235_(LootContextParamSets.f_81410_);


					// And then get the generated items.
					for (var lootStack : table.m_287195_(builder)) {
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(0, lootStack);
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.FEET, lootStack);
						}
					}
				}
			}
			// The month comes from the host's clock and default time zone through Calendar. A 10%
			// roll puts one of two blocks, chosen 50/50, into the head slot, replacing any helmet
			// rolled above; each block therefore tops about 5% of October spawns.
			if (Math.random() <= 0.1 && Calendar.getInstance().get(Calendar.MONTH) == Calendar.OCTOBER) {
				if (entity instanceof Player _player) {
					_player.m_150109_().f_35975_.set(3, Math.random() <= 0.5 ? new ItemStack(Blocks.f_50310_) : new ItemStack(Blocks.f_50144_));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _living) {
					_living.m_8061_(EquipmentSlot.HEAD, Math.random() <= 0.5 ? new ItemStack(Blocks.f_50310_) : new ItemStack(Blocks.f_50144_));
				}
			}
		}
	}
}
