/*
 * Gives a combat mob its gear the first time it is processed. Then, on every call where its health
 * is above zero, it runs combat behaviour driven by the items in its main hand and off hand. A
 * persistent boolean, cmSpawnCheck, gates a one-time roll of weapon, off-hand item and armour from
 * loot tables, and a random potion type is written into an off-hand potion's tag for the off-hand
 * step to read. Two synched counters on CytaViaEntity, DATA_mainhandCooldown and
 * DATA_offhandCooldown, either allow one action on a call, after which that action resets its
 * counter, or are lowered by one. The last step makes the mob jump toward a higher target and sets
 * or clears DATA_isPanicking, which the off-hand step reads on the following call.
 */
package net.cytavia.procedures;

import java.util.Calendar;

import net.cytavia.entity.CytaViaEntity;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stateless holder for execute; anything that must survive between calls is kept in the entity's
 * persistent NBT and in CytaViaEntity's synched data, not in fields here.
 */
public class CytaViaOnEntityTickUpdateProcedure {

	/**
	 * x, y, z give the entity's position: sounds play there, and the block at that floored
	 * position is the one checked by the main-hand step. A null entity returns at once. An entity
	 * that is not a LivingEntity can pass through the equipment section but then fails the health
	 * test below, because its health reads as -1.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity useTargetEntity = null;
		// Placeholder value only; it is overwritten with the block at the entity's position before
		// anything reads it.
		BlockState useBlockState = (Blocks.f_50016_).m_49966_();
		// useDist stays 0 when the mob has no target, which is why each distance test below is
		// paired with a null check on useTargetEntity.
		double useDist = 0;
		double xDist = 0;
		double yDist = 0;
		double zDist = 0;
		// Holds the 1 to 5 roll that picks the off-hand potion type; it is a double compared with
		// ==, which is exact for these small integers.
		double rngPotion = 0;
		// Reach in blocks of the downward ray in the water-placing loop; it grows 1, 2, 3.
		double checkDist2 = 0;
		// Equipment is rolled from the loot tables only once per entity: by the spawn setup, or here
		// for one that never had it
		if (!entity.getPersistentData().m_128471_("cmSpawnCheck")) {
			// The flag is set before any roll, so a roll that is skipped or yields nothing (for
			// example when no server is available) is never retried on a later call.
			entity.getPersistentData().m_128379_("cmSpawnCheck", true);
			// Loot tables are reached through the server, so the rolls happen only on the logical
			// server, and the cast of world to ServerLevel below depends on this check.
			if (!world.m_5776_() && world.m_7654_() != null) {
				// Every stack the weapon table yields is put into the main hand in turn, so with
				// several stacks the last one wins, and an empty result leaves the hand as it was.
				for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("cytavia:gameplay/combat_man_weapon")).m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
					if (entity instanceof LivingEntity _entity) {
						// Trimmed to a single item so the mob never holds a stack.
						itemstackiterator.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, itemstackiterator);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
			}
			// Each of the five gear rolls below (off hand, helmet, chestplate, leggings, boots) is
			// an independent 60% chance, so a mob can end up with any mix, from none of them to
			// all of them.
			if ((Math.random() <= 0.6)) {
				if (!world.m_5776_() && world.m_7654_() != null) {
					for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("cytavia:gameplay/combat_man_off_hand")).m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
						if (entity instanceof LivingEntity _entity) {
							itemstackiterator.m_41764_(1);
							_entity.m_21008_(InteractionHand.OFF_HAND, itemstackiterator);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
					}
				}
				// An off-hand potion gets one of five random effects
				if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42589_)) {
					// Draws 1 to 5 inclusive, each about 20%. The string stored under the item tag
					// key Potion is what the off-hand step later compares against, so both sets of
					// names must match exactly. The roll runs only when the freshly rolled
					// off-hand item is Items.f_42589_.
					rngPotion = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
					if (rngPotion == 1) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", ("minecraft:invisibility"));
					} else if (rngPotion == 2) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", ("minecraft:fire_resistance"));
					} else if (rngPotion == 3) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", ("minecraft:swiftness"));
					} else if (rngPotion == 4) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", ("minecraft:strong_regeneration"));
					} else if (rngPotion == 5) {
						(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128359_("Potion", ("minecraft:strength"));
					}
				}
			}
			if ((Math.random() <= 0.6)) {
				if (!world.m_5776_() && world.m_7654_() != null) {
					for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("cytavia:gameplay/combat_man_helmet")).m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
						// Players keep armour in a list indexed by slot: 3 head, 2 chest, 1 legs,
						// 0 feet, matching the EquipmentSlot used for other living entities.
						// Unlike the hand items, armour stacks keep whatever count the table gave
						// them.
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(3, itemstackiterator);
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.HEAD, itemstackiterator);
						}
					}
				}
			}
			if ((Math.random() <= 0.6)) {
				if (!world.m_5776_() && world.m_7654_() != null) {
					for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("cytavia:gameplay/combat_man_chestplate")).m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(2, itemstackiterator);
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.CHEST, itemstackiterator);
						}
					}
				}
			}
			if ((Math.random() <= 0.6)) {
				if (!world.m_5776_() && world.m_7654_() != null) {
					for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("cytavia:gameplay/combat_man_leggings")).m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(1, itemstackiterator);
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.LEGS, itemstackiterator);
						}
					}
				}
			}
			if ((Math.random() <= 0.6)) {
				if (!world.m_5776_() && world.m_7654_() != null) {
					for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("cytavia:gameplay/combat_man_boots")).m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(0, itemstackiterator);
							_player.m_150109_().m_6596_();
						} else if (entity instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.FEET, itemstackiterator);
						}
					}
				}
			}
			// In October there is a small chance of a festive head block
			if ((Math.random() <= 0.1)) {
				// The 10% roll is made first, so outside October the roll is simply wasted. Because
				// this runs after the helmet roll, a festive head replaces any helmet that was rolled.
				if (((Calendar.getInstance().get(Calendar.MONTH)) == Calendar.OCTOBER)) {
					if (entity instanceof Player _player) {
						// Picks one of two head blocks with equal odds; the player and non-player
						// branches each roll their own choice.
						_player.m_150109_().f_35975_.set(3, (Math.random() <= 0.5 ? new ItemStack(Blocks.f_50310_) : new ItemStack(Blocks.f_50144_)));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.HEAD, (Math.random() <= 0.5 ? new ItemStack(Blocks.f_50310_) : new ItemStack(Blocks.f_50144_)));
					}
				}
			}
		}
		// Everything after the equipment section needs health above zero; dead entities skip it,
		// and so do non-living ones, which read as -1.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0)) {
			// Only a Mob has a target here. Any other living entity gets null, so it can only run
			// the branches that do not need a target.
			useTargetEntity = ((entity instanceof Mob _mobEnt) ? _mobEnt.m_5448_() : null);
			// The block at the entity's own floored position, read by the main-hand step.
			useBlockState = world.m_8055_(BlockPos.m_274561_(x, y, z));
			if (useTargetEntity != null) {
				// Straight-line distance from the given position to the target's feet; for
				// example, (0,64,0) to (3,64,4) gives 5.
				useDist = Math.sqrt(Math.pow((x - useTargetEntity.m_20185_()), 2) + Math.pow((y - useTargetEntity.m_20186_()), 2) + Math.pow((z - useTargetEntity.m_20189_()), 2));
			}
			// A counter at or below zero means the main hand is ready. An entity that is not a
			// CytaViaEntity reads the counter as 0, so it counts as ready on every call and no
			// counter is ever stored for it.
			if ((((entity instanceof CytaViaEntity _datEntL2) ? _datEntL2.m_20088_().m_135370_(CytaViaEntity.DATA_mainhandCooldown) : 0) <= 0)) {
				// Needs the server side, IsTargetEntityOnFireProcedure returning true for the mob
				// itself rather than its target, and Blocks.f_50083_ in the mob's own cell.
				if (!world.m_5776_() && IsTargetEntityOnFireProcedure.execute(entity) && (useBlockState).m_60734_() == Blocks.f_50083_) {
					if (world instanceof Level _level) {
						// Sound pattern repeated throughout: on the server the sound is broadcast
						// to nearby players with no excluded player, and the else branch plays it
						// locally on a client. Here the enclosing condition has already ruled out
						// the client.
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish"))), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish"))), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					// Flag 3 both notifies neighbours and sends the change to clients; the
					// f_50083_ block is replaced with the default state of Blocks.f_50016_.
					world.m_7731_(BlockPos.m_274561_(x, y, z), (Blocks.f_50016_).m_49966_(), 3);
					// Twenty calls, each lowering the counter by one, must pass before the main
					// hand can act again.
					if (entity instanceof CytaViaEntity _datEntSetIS)
						_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_mainhandCooldown, 20);
				}
			} else {
				// Counts down by one per call, and a negative value is reset to 0 instead. A
				// counter set to 20 reaches 0 after twenty such calls, and the ready branch runs
				// on the call after that.
				if (entity instanceof CytaViaEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CytaViaEntity.DATA_mainhandCooldown, ((entity instanceof CytaViaEntity _datEntI1) ? _datEntI1.m_20088_().m_135370_(CytaViaEntity.DATA_mainhandCooldown) : 0) < 0
							? 0
							: ((entity instanceof CytaViaEntity _datEntI2) ? _datEntI2.m_20088_().m_135370_(CytaViaEntity.DATA_mainhandCooldown) : 0) - 1);
			}
			// Off-hand step: the held item selects exactly one branch of the chain below. A branch
			// sets its cooldown only when it acts, so while its conditions fail the counter stays
			// at 0 and the check repeats on every call. No branch removes or changes the off-hand
			// item, so the same item is used again once the cooldown ends.
			if ((((entity instanceof CytaViaEntity _datEntL5) ? _datEntL5.m_20088_().m_135370_(CytaViaEntity.DATA_offhandCooldown) : 0) <= 0)) {
				// This branch acts when HasBadPotionEffectProcedure reports true: it plays the
				// drink sound, calls m_21219_ on the mob and then waits 600 calls.
				if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42455_)) {
					if (HasBadPotionEffectProcedure.execute(entity) && !world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.OFF_HAND, true);
						if (entity instanceof LivingEntity _entity)
							_entity.m_21219_();
						if (entity instanceof CytaViaEntity _datEntSetIS)
							_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 600);
					}
				} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42447_)) {
					// When falling hard or burning, look down and place water on the first block below
					if ((entity.f_19789_ >= 3.5 && entity.f_19789_ >= ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 3.5) / 4)
							|| IsTargetEntityOnFireProcedure.execute(entity)) {
						// The trigger needs f_19789_ to be at least 3.5 and at least (health +
						// 3.5) / 4. A mob with 20 health needs 5.875, while at 6 health the bound
						// is 2.375 and the 3.5 floor decides. Looking at a point ten blocks
						// straight below turns the view downward for the rays that follow.
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(x, (y - 10), z));
						checkDist2 = 1;
						// Casts up to three rays from the eyes along the view, of length 1, 2 and
						// 3 blocks, ignoring fluids. If none of them leads to a placement, no
						// cooldown is set and the whole attempt repeats on the next call.
						for (int index0 = 0; index0 < 3; index0++) {
							if ((entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(checkDist2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_6662_() == HitResult.Type.BLOCK)
									&& (!world.m_5776_())) {
								// The target cell is the one directly above the struck block. If
								// it already holds Blocks.f_49990_, nothing happens on this pass
								// and the loop retries with a longer ray.
								if ((world.m_8055_(BlockPos.m_274561_(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(checkDist2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_(),
										entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(checkDist2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1,
										entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(checkDist2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())))
										.m_60734_() != Blocks.f_49990_) {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bucket.empty"))), SoundSource.NEUTRAL, 1, 1);
										} else {
											_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bucket.empty"))), SoundSource.NEUTRAL, 1, 1, false);
										}
									}
									if (entity instanceof LivingEntity _entity)
										_entity.m_21011_(InteractionHand.OFF_HAND, true);
									// Each coordinate comes from a fresh ray cast with the same
									// eye position, view and reach, rather than from a stored hit.
									world.m_7731_(
											BlockPos.m_274561_(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(checkDist2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_(),
													entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(checkDist2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1,
													entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(checkDist2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()),
											(Blocks.f_49990_).m_49966_(), 3);
									// After placing, the block's level property is set to 7 when
									// the block has an integer property named level whose allowed
									// values include 7; otherwise the placed default state is
									// kept.
									int _setval = 7;
									BlockPos _bp = BlockPos.m_274561_(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(checkDist2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_(),
											entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(checkDist2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1,
											entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(checkDist2)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_());
									BlockState _bs = world.m_8055_(_bp);
									if (_bs.m_60734_().m_49965_().m_61081_("level") instanceof IntegerProperty _integerProp && _integerProp.m_6908_().contains(_setval))
										world.m_7731_(_bp, _bs.m_61124_(_integerProp, _setval), 3);
									// Waits 40 calls, and the break ends the loop so that one
									// block is placed per action.
									if (entity instanceof CytaViaEntity _datEntSetIS)
										_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 40);
									break;
								}
							}
							checkDist2 = checkDist2 + 1;
						}
					}
				} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42409_)) {
					// Acts only within a distance band: above a lower bound re-rolled on each call
					// (1 with a 5% chance, otherwise 1.5) and up to 4.5. A target 1.2 away passes
					// only in the 5% case, while one 3 away always passes. The default state of
					// Blocks.f_50083_ must also be able to stay in the target's floored cell, and
					// that cell must not hold a LiquidBlock.
					if (useTargetEntity != null && (useDist > (Math.random() <= 0.05 ? 1 : 1.5) && useDist <= 4.5) && (Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(useTargetEntity.m_20185_(), useTargetEntity.m_20186_(), useTargetEntity.m_20189_()))
							&& !((world.m_8055_(BlockPos.m_274561_(useTargetEntity.m_20185_(), useTargetEntity.m_20186_(), useTargetEntity.m_20189_()))).m_60734_() instanceof LiquidBlock) && !world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.flintandsteel.use"))), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.flintandsteel.use"))), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.OFF_HAND, true);
						// Places the block in the target's own cell, then waits 60 calls.
						world.m_7731_(BlockPos.m_274561_(useTargetEntity.m_20185_(), useTargetEntity.m_20186_(), useTargetEntity.m_20189_()), (Blocks.f_50083_).m_49966_(), 3);
						if (entity instanceof CytaViaEntity _datEntSetIS)
							_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 60);
					}
				} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42589_)) {
					// The potion type comes from the Potion tag string written during the
					// equipment roll, and a string that matches none of the five names does
					// nothing. Each type is drunk only while the mob lacks the effect it grants,
					// so an active effect blocks a second drink even after the cooldown has ended.
					if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("Potion").equals("minecraft:invisibility"))) {
						// Needs a target. The effect is given for 3600 at amplifier 0, and the
						// cooldown of 3800 is set 200 higher.
						if (useTargetEntity != null && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19609_) : false)) && !world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 3600, 0));
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
							if (entity instanceof CytaViaEntity _datEntSetIS)
								_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 3800);
						}
					} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("Potion").equals("minecraft:fire_resistance"))) {
						// Drinks when IsTargetEntityOnFireProcedure is true for the mob itself. No
						// target is needed, so a living entity without one can still use this
						// branch.
						if (IsTargetEntityOnFireProcedure.execute(entity) && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19607_) : false)) && !world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 3600, 0));
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
							if (entity instanceof CytaViaEntity _datEntSetIS)
								_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 3800);
						}
					} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("Potion").equals("minecraft:swiftness"))) {
						// Needs a target and either DATA_isPanicking set or the target at least 24
						// away. DATA_isPanicking is written at the end of each call, so this reads
						// the value left by the previous call.
						if (useTargetEntity != null && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19596_) : false))
								&& (((entity instanceof CytaViaEntity _datEntL357) ? _datEntL357.m_20088_().m_135370_(CytaViaEntity.DATA_isPanicking) : false) || useDist >= 24) && !world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 3600, 0));
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
							if (entity instanceof CytaViaEntity _datEntSetIS)
								_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 3800);
						}
					} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("Potion").equals("minecraft:strong_regeneration"))) {
						// Drinks once health is at most half of maximum: with 20 maximum health it
						// triggers at 10 but not at 10.5. This type uses amplifier 1 for 450 and a
						// cooldown of 650, shorter than the other types.
						if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)) * 0.5) && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19605_) : false))
								&& !world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 450, 1));
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
							if (entity instanceof CytaViaEntity _datEntSetIS)
								_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 650);
						}
					} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41784_().m_128461_("Potion").equals("minecraft:strength"))) {
						// Needs only a target, with the same 3600 duration and 3800 cooldown as
						// the first potion type.
						if (useTargetEntity != null && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19600_) : false)) && !world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.drink"))), SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 3600, 0));
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
							if (entity instanceof CytaViaEntity _datEntSetIS)
								_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 3800);
						}
					}
				} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42584_)) {
					// Throws when the target is more than 10 away. This condition has no
					// client-side test; the spawn block below checks the level itself before
					// creating the projectile.
					if (useTargetEntity != null && useDist > 10) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_pearl.throw"))), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_pearl.throw"))), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Aims above the target by half the distance: at 20 away the look point is
						// 10 above the target's feet, so longer throws are aimed higher.
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(useTargetEntity.m_20185_(), useTargetEntity.m_20186_() + useDist / 2, useTargetEntity.m_20189_()));
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.OFF_HAND, true);
						{
							// Spawns the projectile just below eye height, owned by the mob, and
							// launches it along the current look direction at speed 1 with no
							// spread. The look call above must therefore come first.
							Entity shootFrom = entity;
							Level projectileLevel = shootFrom.m_9236_();
							if (!projectileLevel.m_5776_()) {
								Projectile _entityToSpawn = new Object() {
									public Projectile getProjectile(Level level, Entity shooter) {
										Projectile entityToSpawn = new ThrownEnderpearl(EntityType.f_20484_, level);
										entityToSpawn.m_5602_(shooter);
										return entityToSpawn;
									}
								}.getProjectile(projectileLevel, entity);
								_entityToSpawn.m_6034_(shootFrom.m_20185_(), shootFrom.m_20188_() - 0.1, shootFrom.m_20189_());
								_entityToSpawn.m_6686_(shootFrom.m_20154_().f_82479_, shootFrom.m_20154_().f_82480_, shootFrom.m_20154_().f_82481_, 1, 0);
								projectileLevel.m_7967_(_entityToSpawn);
							}
						}
						// Waits 100 calls before the next off-hand action.
						if (entity instanceof CytaViaEntity _datEntSetIS)
							_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 100);
					}
				} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42411_)) {
					// Shoots only when the target is more than 6 away.
					if (useTargetEntity != null && useDist > 6 && !world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot"))), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot"))), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Aims above the target by an eighth of the distance, for example 2 blocks
						// at distance 16.
						entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(useTargetEntity.m_20185_(), useTargetEntity.m_20186_() + useDist / 8, useTargetEntity.m_20189_()));
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.OFF_HAND, true);
						{
							Entity shootFrom = entity;
							Level projectileLevel = shootFrom.m_9236_();
							if (!projectileLevel.m_5776_()) {
								// Damage depends on the off-hand item's level of
								// Enchantments.f_44988_: 2 when that level is zero, otherwise 2 +
								// 0.5 × level + 0.5, so level 3 gives 4.0. Knockback is the level
								// of f_44989_. When f_44990_ is present, the first variant also
								// calls m_20254_(100), and both variants call m_36762_(true).
								Projectile _entityToSpawn = (EnchantmentHelper.m_44843_(Enchantments.f_44990_, (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_)) != 0) ? new Object() {
									public Projectile getArrow(Level level, float damage, int knockback) {
										AbstractArrow entityToSpawn = new Arrow(EntityType.f_20548_, level);
										entityToSpawn.m_36781_(damage);
										entityToSpawn.m_36735_(knockback);
										entityToSpawn.m_20254_(100);
										entityToSpawn.m_36762_(true);
										return entityToSpawn;
									}
								}.getArrow(projectileLevel,
										(float) (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44988_) > 0 ? 2 + (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44988_) * 0.5 + 0.5 : 2)),
										(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44989_))
										: new Object() {
											public Projectile getArrow(Level level, float damage, int knockback) {
												AbstractArrow entityToSpawn = new Arrow(EntityType.f_20548_, level);
												entityToSpawn.m_36781_(damage);
												entityToSpawn.m_36735_(knockback);
												entityToSpawn.m_36762_(true);
												return entityToSpawn;
											}
										}.getArrow(projectileLevel,
												(float) (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44988_) > 0 ? 2 + (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44988_) * 0.5 + 0.5 : 2)),
												(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).getEnchantmentLevel(Enchantments.f_44989_));
								_entityToSpawn.m_6034_(shootFrom.m_20185_(), shootFrom.m_20188_() - 0.1, shootFrom.m_20189_());
								// Launched along the look direction at speed 3 with no spread,
								// from just under eye height.
								_entityToSpawn.m_6686_(shootFrom.m_20154_().f_82479_, shootFrom.m_20154_().f_82480_, shootFrom.m_20154_().f_82481_, 3, 0);
								projectileLevel.m_7967_(_entityToSpawn);
							}
						}
						// The next shot waits a random 20 to 40 calls, both ends included.
						if (entity instanceof CytaViaEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, Mth.m_216271_(RandomSource.m_216327_(), 20, 40));
					}
				} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42448_)) {
					// Uses a higher lower bound than the flint branch: above 1.5 with a 5% chance,
					// otherwise above 2, and up to 4.5. At least one of six nearby cells (x±1,
					// y±1, x+1 with z+1, x−1 with z−1) must pass IsNonFluidBlockProcedure, and the
					// target's own cell must not hold a LiquidBlock.
					if (useTargetEntity != null
							&& ((useDist > (Math.random() <= 0.05 ? 1.5 : 2)) && useDist <= 4.5) && (IsNonFluidBlockProcedure.execute(world, useTargetEntity.m_20185_() + 1, useTargetEntity.m_20186_(), useTargetEntity.m_20189_()) || IsNonFluidBlockProcedure.execute(world, useTargetEntity.m_20185_() - 1, useTargetEntity.m_20186_(), useTargetEntity.m_20189_())
									|| IsNonFluidBlockProcedure.execute(world, useTargetEntity.m_20185_(), useTargetEntity.m_20186_() + 1, useTargetEntity.m_20189_()) || IsNonFluidBlockProcedure.execute(world, useTargetEntity.m_20185_(), useTargetEntity.m_20186_() - 1, useTargetEntity.m_20189_())
									|| IsNonFluidBlockProcedure.execute(world, useTargetEntity.m_20185_() + 1, useTargetEntity.m_20186_(), useTargetEntity.m_20189_() + 1) || (IsNonFluidBlockProcedure.execute(world, useTargetEntity.m_20185_() - 1, useTargetEntity.m_20186_(), useTargetEntity.m_20189_() - 1))
											&& (Blocks.f_49991_.m_49966_()).m_60710_(world, BlockPos.m_274561_(useTargetEntity.m_20185_(), useTargetEntity.m_20186_(), useTargetEntity.m_20189_())))
							&& !((world.m_8055_(BlockPos.m_274561_(useTargetEntity.m_20185_(), useTargetEntity.m_20186_(), useTargetEntity.m_20189_()))).m_60734_() instanceof LiquidBlock) && !world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bucket.empty_lava"))), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bucket.empty_lava"))), SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (entity instanceof LivingEntity _entity)
							_entity.m_21011_(InteractionHand.OFF_HAND, true);
						// Places Blocks.f_49991_ in the target's own cell, then applies the same
						// level-7 adjustment as the water branch, and waits 40 calls.
						world.m_7731_(BlockPos.m_274561_(useTargetEntity.m_20185_(), useTargetEntity.m_20186_(), useTargetEntity.m_20189_()), (Blocks.f_49991_).m_49966_(), 3);
						int _setval = 7;
						BlockPos _bp = BlockPos.m_274561_(useTargetEntity.m_20185_(), useTargetEntity.m_20186_(), useTargetEntity.m_20189_());
						BlockState _bs = world.m_8055_(_bp);
						if (_bs.m_60734_().m_49965_().m_61081_("level") instanceof IntegerProperty _integerProp && _integerProp.m_6908_().contains(_setval))
							world.m_7731_(_bp, _bs.m_61124_(_integerProp, _setval), 3);
						if (entity instanceof CytaViaEntity _datEntSetIS)
							_datEntSetIS.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, 40);
					}
				}
			} else {
				// Same count-down as the main hand, with a negative value reset to 0.
				if (entity instanceof CytaViaEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(CytaViaEntity.DATA_offhandCooldown, ((entity instanceof CytaViaEntity _datEntI2) ? _datEntI2.m_20088_().m_135370_(CytaViaEntity.DATA_offhandCooldown) : 0) < 0
							? 0
							: ((entity instanceof CytaViaEntity _datEntI3) ? _datEntI3.m_20088_().m_135370_(CytaViaEntity.DATA_offhandCooldown) : 0) - 1);
				// Stand still shortly before the next bow shot unless fleeing
				if ((((entity instanceof CytaViaEntity _datEntL170) ? _datEntL170.m_20088_().m_135370_(CytaViaEntity.DATA_offhandCooldown) : 0) <= 10)) {
					// Checked after the decrement, so the stop covers the eleven calls in which
					// the counter is lowered to 10 through 0, just before the next shot. An entity
					// that is not a CytaViaEntity reads as not panicking.
					if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42411_)) {
						if (useTargetEntity != null && useDist > 6
								&& ((!(entity instanceof CytaViaEntity _datEntL174) ? false : _datEntL174.m_20088_().m_135370_(CytaViaEntity.DATA_isPanicking)) == false)) {
							if (entity instanceof Mob _entity)
								_entity.m_21573_().m_26573_();
						}
					}
				}
			}
			if (useTargetEntity != null) {
				// Jump towards a target that stands higher up
				if (y < useTargetEntity.m_20186_() - 2 && useDist <= 4 && entity.m_20096_()) {
					// Keeps horizontal speed and sets vertical speed to 0.42, plus 0.1 ×
					// (amplifier + 1) while the mob has MobEffects.f_19603_, so amplifier 1 gives
					// 0.62. The condition needs the target's feet more than 2 above the given y,
					// the target within 4, and m_20096_ returning true.
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), (0.42 + (entity instanceof LivingEntity _livEnt227 && _livEnt227.m_21023_(MobEffects.f_19603_) ? 0.1 * ((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MobEffects.f_19603_) ? _livEnt1.m_21124_(MobEffects.f_19603_).m_19564_() : 0) + 1) : 0)),
							entity.m_20184_().m_7094_()));
				}
				// Flee from a target that is far stronger
				if (EntityPowerLevelProcedure.execute(entity) < EntityPowerLevelProcedure.execute(useTargetEntity) - 32) {
					// Flees when EntityPowerLevelProcedure rates the target more than 32 above the
					// mob: 40 against 80 flees, while 40 against 72 does not. A position is
					// requested with ranges 16 and 7, computed from the target's position.
					Vec3 _vec3 = DefaultRandomPos.m_148407_(((PathfinderMob) entity), 16, 7, useTargetEntity.m_20182_());
					// When no position is found, the panic flag is cleared even though the target
					// is still stronger, and the mob's current path is left unchanged.
					if ((_vec3) != null) {
						// Moves toward the found position at speed 1.2 and marks the mob as
						// panicking.
						if (entity instanceof Mob _entity)
							_entity.m_21573_().m_26519_(_vec3.f_82479_, _vec3.f_82480_, _vec3.f_82481_, 1.2);
						if (entity instanceof CytaViaEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CytaViaEntity.DATA_isPanicking, true);
					} else {
						if (entity instanceof CytaViaEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(CytaViaEntity.DATA_isPanicking, false);
					}
				} else {
					// Not outmatched, so panic is cleared. This re-enables the bow stand-still and
					// removes the panic trigger for the swiftness drink.
					if (entity instanceof CytaViaEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(CytaViaEntity.DATA_isPanicking, false);
				}
			} else {
				// No target, so panic is cleared too. After a call, the flag is true just when a
				// stronger target exists and a flee position was found.
				if (entity instanceof CytaViaEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(CytaViaEntity.DATA_isPanicking, false);
			}
		}
	}
}
