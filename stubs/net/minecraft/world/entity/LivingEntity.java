// Stand-in for Minecraft's LivingEntity: attributes, health, effects, equipment, item use and damage.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	protected ItemStack useItem = ItemStack.f_41583_;
	private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
	private float health;
	private boolean dead;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	public boolean swinging;
	public InteractionHand swingingArm;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		EntityAttributeCreationEvent.getSupplier(type).values().forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(base)));
		health = m_21233_();
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.get(attribute);
	}

	public float m_21223_() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public float m_21233_() {
		AttributeInstance maxHealth = m_21051_(Attributes.MAX_HEALTH);
		// A missing max-health attribute gives 20 here; Minecraft throws when an entity lacks the
		// attribute it reads.
		return maxHealth == null ? 20 : (float) maxHealth.m_22135_();
	}

	@Override
	public boolean m_6084_() {
		return !dead && health > 0;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	public ItemStack m_21205_() {
		return getMainHandItem();
	}

	public ItemStack m_21206_() {
		return getItemInHand(InteractionHand.OFF_HAND);
	}

	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		swinging = true;
		swingingArm = hand;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	public Collection<MobEffectInstance> m_21220_() {
		return effects.values();
	}

	public boolean m_21219_() {
		boolean any = !effects.isEmpty();
		effects.clear();
		return any;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		// Replaces any effect of the same kind; Minecraft merges with it and may refuse the
		// effect.
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public InteractionHand m_7655_() {
		return usedItemHand;
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public void startUsingItem(InteractionHand hand) {
		// Empty stacks and an item already in use are not refused here, unlike Minecraft.
		useItem = getItemInHand(hand);
		usedItemHand = hand;
	}

	public void stopUsingItem() {
		useItem = ItemStack.f_41583_;
	}

	/** Blocking while a shield is in use. */
	public boolean isBlocking() {
		// Minecraft needs an item that can block, in use for at least 5 ticks.
		return useItem.m_41720_().toString().equals("minecraft:shield");
	}

	/** A blocking entity hit by a living attacker blocks and takes no damage; else health falls, and at 0 it dies. */
	public boolean hurt(DamageSource source, float amount) {
		if (!m_6084_())
			return false;
		LivingEntity attacker = source.getEntity() instanceof LivingEntity living ? living : null;
		// Blocks living attackers from any side; Minecraft checks the source is in front and also
		// blocks projectiles.
		if (attacker != null && isBlocking()) {
			blockUsingShield(attacker);
			return false;
		}
		if (attacker != null) {
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = tickCount;
		}
		setHealth(health - amount);
		if (health <= 0)
			die(source);
		return true;
	}

	protected void blockUsingShield(LivingEntity attacker) {
	}

	public void die(DamageSource source) {
		dead = true;
	}

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	public MobType getMobType() {
		return MobType.UNDEFINED;
	}

	protected SoundEvent getHurtSound(DamageSource source) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	protected SoundEvent getDeathSound() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}
}
