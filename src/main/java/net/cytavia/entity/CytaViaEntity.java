/*
 * Defines a hostile humanoid mob whose AI goals, natural spawn rule, death handling, first-spawn
 * setup and per-tick behaviour are each gated by, or handed to, an external procedure class. Six
 * synced data slots hold per-entity counters and flags: defineSynchedData registers them,
 * addAdditionalSaveData and readAdditionalSaveData carry them through NBT under matching
 * "Data"-prefixed keys, and they are public so other code can read them. The constructor marks the
 * mob persistent and removeWhenFarAway returns false, so distance never despawns it. Shield
 * blocking is extended so an attacker's weapon can knock the held item onto a private cooldown.
 * The static init and createAttributes methods supply the spawn rule and base stats for the entity
 * type.
 */
package net.cytavia.entity;

import javax.annotation.Nullable;

import net.cytavia.init.CytaviaModEntities;
import net.cytavia.procedures.CytaViaEntityDiesProcedure;
import net.cytavia.procedures.CytaViaInfightingConditionProcedure;
import net.cytavia.procedures.CytaViaNaturalEntitySpawningConditionProcedure;
import net.cytavia.procedures.CytaViaOnEntityTickUpdateProcedure;
import net.cytavia.procedures.CytaViaOnInitialEntitySpawnProcedure;
import net.cytavia.procedures.CytaViaPlayerAggroConditionProcedure;
import net.cytavia.procedures.CytaViaVillagerAggroConditionProcedure;
import net.cytavia.procedures.IsNotPanickingProcedure;
import net.cytavia.procedures.LowOnOxygenProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreathAirGoal;
import net.minecraft.world.entity.ai.goal.ClimbOnTopOfPowderSnowGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class CytaViaEntity extends Monster {
	/**
	 * Each defineId call takes the next free slot for this class, so declaration order fixes the
	 * slot numbers shared with the client; every accessor here must also be defined in
	 * defineSynchedData before any get or set.
	 */
	public static final EntityDataAccessor<Integer> DATA_offhandCooldown = SynchedEntityData.defineId(CytaViaEntity.class,
			EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_mainhandCooldown = SynchedEntityData.defineId(CytaViaEntity.class,
			EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> DATA_isPanicking = SynchedEntityData.defineId(CytaViaEntity.class,
			EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Integer> DATA_itemUseTime = SynchedEntityData.defineId(CytaViaEntity.class,
			EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_killExp = SynchedEntityData.defineId(CytaViaEntity.class,
			EntityDataSerializers.INT);
	public static final EntityDataAccessor<Integer> DATA_skinVariant = SynchedEntityData.defineId(CytaViaEntity.class,
			EntityDataSerializers.INT);

	/**
	 * Client-side constructor used by the Forge spawn message; it ignores the packet's contents
	 * and builds the mob with the registered COMBAT_MAN type.
	 */
	public CytaViaEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CytaviaModEntities.COMBAT_MAN.get(), world);
	}

	/**
	 * A step height of 0.6 lets it walk up slabs without jumping, and xpReward 0 gives no vanilla
	 * experience on death.
	 */
	public CytaViaEntity(EntityType<CytaViaEntity> type, Level world) {
		super(type, world);
		setMaxUpStep(0.6f);
		xpReward = 0;
		setNoAi(false);
		setPersistenceRequired();
	}

	@Override
	public Packet<ClientGamePacketListener> getAddEntityPacket() {
		// Uses the Forge spawning packet so the client builds the entity through the PlayMessages
		// constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void defineSynchedData() {
		// Super must run first so the base slots are defined; the defaults below are the state of
		// a new mob before any NBT is read.
		super.defineSynchedData();
		this.entityData.define(DATA_offhandCooldown, 0);
		this.entityData.define(DATA_mainhandCooldown, 0);
		this.entityData.define(DATA_isPanicking, false);
		this.entityData.define(DATA_itemUseTime, 0);
		this.entityData.define(DATA_killExp, 0);
		this.entityData.define(DATA_skinVariant, 0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Lets path finding plan routes through doors and lets the OpenDoorGoal entries open them.
		this.getNavigation().getNodeEvaluator().setCanPassDoors(true);
		this.getNavigation().getNodeEvaluator().setCanOpenDoors(true);
		// Lower numbers win when goals compete for the same control flags; breath-seeking starts
		// and continues only while both the vanilla check and LowOnOxygenProcedure agree.
		this.goalSelector.addGoal(1, new BreathAirGoal(this) {
			@Override
			public boolean canUse() {
				Entity entity = CytaViaEntity.this;
				return super.canUse() && (LowOnOxygenProcedure.execute(entity));
			}

			@Override
			public boolean canContinueToUse() {
				Entity entity = CytaViaEntity.this;
				return super.canContinueToUse() && (LowOnOxygenProcedure.execute(entity));
			}
		});
		// Chases at 1.2 times base speed and keeps following a target it can no longer see; the
		// fixed squared reach of 4 means a hit lands within 2 blocks, whatever either mob's width.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected double getAttackReachSqr(LivingEntity entity) {
				return 4;
			}
		});
		// Retaliation is checked against IsNotPanickingProcedure on every continue check too, so a
		// running retaliation is dropped as soon as that procedure returns false.
		this.targetSelector.addGoal(3, new HurtByTargetGoal(this) {
			@Override
			public boolean canUse() {
				Entity entity = CytaViaEntity.this;
				return super.canUse() && (IsNotPanickingProcedure.execute(entity));
			}

			@Override
			public boolean canContinueToUse() {
				Entity entity = CytaViaEntity.this;
				return super.canContinueToUse() && (IsNotPanickingProcedure.execute(entity));
			}
		});
		this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1));
		// One door goal closes the door behind the mob and the other leaves it open.
		this.goalSelector.addGoal(5, new OpenDoorGoal(this, true));
		this.goalSelector.addGoal(6, new OpenDoorGoal(this, false));
		this.goalSelector.addGoal(7, new ClimbOnTopOfPowderSnowGoal(this, this.level()));
		this.goalSelector.addGoal(8, new LeapAtTargetGoal(this, 0.5f));
		this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
		// At the lowest priority, swimming upward yields to higher goals that claim the jump flag,
		// such as the leap at priority 8.
		this.goalSelector.addGoal(10, new FloatGoal(this));
		// Player and same-type targeting share priority 2; villagers and retaliation share
		// priority 3, below players and combat men.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, Player.class, false, false) {
			@Override
			public boolean canUse() {
				Entity entity = CytaViaEntity.this;
				Level world = CytaViaEntity.this.level();
				return super.canUse() && (CytaViaPlayerAggroConditionProcedure.execute(world, entity));
			}

			@Override
			public boolean canContinueToUse() {
				Entity entity = CytaViaEntity.this;
				Level world = CytaViaEntity.this.level();
				return super.canContinueToUse() && (CytaViaPlayerAggroConditionProcedure.execute(world, entity));
			}
		});
		// Lets these mobs target one another, and only while CytaViaInfightingConditionProcedure
		// returns true.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, CytaViaEntity.class, false, false) {
			@Override
			public boolean canUse() {
				Entity entity = CytaViaEntity.this;
				Level world = CytaViaEntity.this.level();
				return super.canUse() && (CytaViaInfightingConditionProcedure.execute(world, entity));
			}

			@Override
			public boolean canContinueToUse() {
				Entity entity = CytaViaEntity.this;
				Level world = CytaViaEntity.this.level();
				return super.canContinueToUse() && (CytaViaInfightingConditionProcedure.execute(world, entity));
			}
		});
		// Villager targeting uses only the mob itself as input to its condition, unlike the player
		// and infighting goals, which also pass the world.
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false, false) {
			@Override
			public boolean canUse() {
				Entity entity = CytaViaEntity.this;
				return super.canUse() && (CytaViaVillagerAggroConditionProcedure.execute(entity));
			}

			@Override
			public boolean canContinueToUse() {
				Entity entity = CytaViaEntity.this;
				return super.canContinueToUse() && (CytaViaVillagerAggroConditionProcedure.execute(entity));
			}
		});
	}

	/**
	 * Field initializers run after Monster's constructor returns, so this is still null during
	 * anything that constructor calls; subclasses can override createItemCooldowns to supply
	 * another instance.
	 */
	private final ItemCooldowns cooldowns = this.createItemCooldowns();

	protected ItemCooldowns createItemCooldowns() {
		return new ItemCooldowns();
	}

	public ItemCooldowns getCooldowns() {
		return this.cooldowns;
	}

	@Override
	protected void blockUsingShield(LivingEntity attacker) {
		super.blockUsingShield(attacker);
		// After vanilla block handling, a roll to disable the shield runs only when the attacker's
		// main-hand item reports that it can disable the item in use.
		if (attacker.getMainHandItem().canDisableShield(this.useItem, this, attacker)) {
			disableShield(true);
		}
	}

	/**
	 * The chance is 0.25 plus 0.05 per block-efficiency level, plus 0.75 when weapon is true.
	 * Example: efficiency 0 and weapon true give 1.0, which nextFloat in [0,1) always falls below,
	 * so the call from blockUsingShield always disables; efficiency 2 and weapon false give 0.35,
	 * a 35 percent chance.
	 */
	public void disableShield(boolean weapon) {
		float shieldDisablingFactor = 0.25F + EnchantmentHelper.getBlockEfficiency(this) * 0.05F;
		if (weapon) {
			shieldDisablingFactor += 0.75F;
		}

		if (this.random.nextFloat() < shieldDisablingFactor) {
			// Puts the item in use on a 100-tick cooldown, then plays the break sound with pitch
			// from 0.8 to 1.2; stopUsingItem runs before the broadcast so the mob is no longer
			// blocking when clients react.
			this.getCooldowns().addCooldown(this.getUseItem().getItem(), 100);
			this.level().playSound(null, BlockPos.containing(this.getX(), this.getY(), this.getZ()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.shield.break")), SoundSource.NEUTRAL, 0.8F, 0.8F + this.level().random.nextFloat() * 0.4F);
			this.stopUsingItem();
			this.level().broadcastEntityEvent(this, (byte) 30);
		}
	}

	@Override
	public MobType getMobType() {
		// UNDEFINED gives no creature-type damage bonus, so Smite and Bane of Arthropods deal only
		// their base damage.
		return MobType.UNDEFINED;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public double getMyRidingOffset() {
		// Negative offset seats the mob lower when it rides another entity.
		return -0.35D;
	}

	@Override
	public net.minecraft.sounds.SoundEvent getHurtSound(DamageSource ds) {
		// Both sounds are looked up by name in the Forge registry on each call rather than cached.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public net.minecraft.sounds.SoundEvent getDeathSound() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		// The procedure runs after vanilla death handling and receives only the world and
		// position, not the damage source.
		CytaViaEntityDiesProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ());
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The spawn procedure runs after vanilla setup, so it can overwrite anything set there;
		// super's group data is returned unchanged.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata, tag);
		CytaViaOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Keys are "Data" plus the field name and must match the strings read back in
		// readAdditionalSaveData.
		compound.putInt("DataoffhandCooldown", this.entityData.get(DATA_offhandCooldown));
		compound.putInt("DatamainhandCooldown", this.entityData.get(DATA_mainhandCooldown));
		compound.putBoolean("DataisPanicking", this.entityData.get(DATA_isPanicking));
		compound.putInt("DataitemUseTime", this.entityData.get(DATA_itemUseTime));
		compound.putInt("DatakillExp", this.entityData.get(DATA_killExp));
		compound.putInt("DataskinVariant", this.entityData.get(DATA_skinVariant));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each slot is set only when its key exists, so a tag lacking a key keeps the default from
		// defineSynchedData.
		if (compound.contains("DataoffhandCooldown"))
			this.entityData.set(DATA_offhandCooldown, compound.getInt("DataoffhandCooldown"));
		if (compound.contains("DatamainhandCooldown"))
			this.entityData.set(DATA_mainhandCooldown, compound.getInt("DatamainhandCooldown"));
		if (compound.contains("DataisPanicking"))
			this.entityData.set(DATA_isPanicking, compound.getBoolean("DataisPanicking"));
		if (compound.contains("DataitemUseTime"))
			this.entityData.set(DATA_itemUseTime, compound.getInt("DataitemUseTime"));
		if (compound.contains("DatakillExp"))
			this.entityData.set(DATA_killExp, compound.getInt("DatakillExp"));
		if (compound.contains("DataskinVariant"))
			this.entityData.set(DATA_skinVariant, compound.getInt("DataskinVariant"));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// baseTick runs on both client and server, so the procedure is called on both sides every
		// tick, after vanilla base ticking.
		CytaViaOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init() {
		// Spawns only on solid ground below the highest motion-blocking non-leaf block; the
		// predicate ignores type, reason and random and passes only the block coordinates to the
		// condition procedure.
		SpawnPlacements.register(CytaviaModEntities.COMBAT_MAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos,
				random) -> (CytaViaNaturalEntitySpawningConditionProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ())));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the vanilla mob attributes and overrides five; the follow range of 64 also
		// sets how far the target goals search for candidates.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.35);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 1);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		return builder;
	}
}
