// Stand-in for Minecraft's Entity: position, movement, rotation, fire, air, persistent and synced data.
package net.minecraft.world.entity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	protected final RandomSource random = RandomSource.m_216327_();
	protected final SynchedEntityData entityData;
	private final EntityType<?> type;
	private final Level level;
	private CompoundTag persistentData = new CompoundTag();
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public float f_19789_;
	private int remainingFireTicks;
	private boolean shiftKeyDown;
	public int tickCount;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.entityData = new SynchedEntityData(this);
		defineSynchedData();
	}

	protected void defineSynchedData() {
	}

	public SynchedEntityData m_20088_() {
		return entityData;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level level() {
		return level;
	}

	public Level m_9236_() {
		return level();
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double m_20185_() {
		return getX();
	}

	public double m_20186_() {
		return getY();
	}

	public double m_20189_() {
		return getZ();
	}

	public double m_20188_() {
		return y + type.getHeight() * 0.85;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public Vec3 m_20299_(float partialTicks) {
		// Ignores partialTicks; Minecraft interpolates from the position of the previous tick.
		return new Vec3(x, m_20188_(), z);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** The unit vector the entity looks along, from its rotation. */
	public Vec3 m_20252_(float partialTicks) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Vec3 m_20154_() {
		return m_20252_(1);
	}

	/** Turns the entity so that its eyes (or feet) look at the point. */
	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 point) {
		Vec3 look = point.subtract(anchor == EntityAnchorArgument.Anchor.EYES ? m_20299_(1) : m_20182_());
		xRot = (float) -Math.toDegrees(Math.atan2(look.f_82480_, Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_)));
		yRot = (float) Math.toDegrees(Math.atan2(look.f_82481_, look.f_82479_)) - 90;
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	/** On the ground when the block under its feet is not air. */
	public boolean m_20096_() {
		// Minecraft returns a flag set by collision during movement instead.
		return !level.m_46859_(BlockPos.m_274561_(x, y - 0.01, z));
	}

	public int m_20094_() {
		return remainingFireTicks;
	}

	public void m_20254_(int seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public boolean m_20077_() {
		return level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_49991_;
	}

	public boolean m_5825_() {
		// Always false here; Minecraft asks the entity type whether it is fire immune.
		return false;
	}

	/** Air is not used up in the stand-in, so it stays full. */
	public int m_20146_() {
		return 300;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean m_6084_() {
		// Always true here; Minecraft answers false once the entity is removed.
		return true;
	}

	public double m_20275_(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	/** The light at the entity, from 0 (dark) to 1. */
	public float m_213856_() {
		return level.getMaxLocalRawBrightness(BlockPos.m_274561_(x, y, z)) / 15f;
	}

	/** The stand-in has no movement physics, so step height does nothing. */
	public void setMaxUpStep(float maxUpStep) {
	}

	public double getMyRidingOffset() {
		return 0;
	}

	/** Lava sets the entity on fire; burning counts down a tick at a time. */
	public void baseTick() {
		// Neither lava nor burning deals damage here, unlike Minecraft.
		if (m_20077_())
			m_20254_(15);
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	public void tick() {
		tickCount++;
		baseTick();
	}

	public Packet<ClientGamePacketListener> getAddEntityPacket() {
		throw new UnsupportedOperationException("The stand-in has no vanilla spawn packet");
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Only Forge data and subclass fields are saved; Minecraft also writes position, motion,
		// rotation and more.
		tag.put("ForgeData", persistentData.copy());
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		persistentData = tag.getCompound("ForgeData").copy();
		readAdditionalSaveData(tag);
	}

	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
	}
}
