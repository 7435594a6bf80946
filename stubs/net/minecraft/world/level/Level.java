// Stand-in for Minecraft's Level: blocks in a map, entities in a list, game rules, difficulty and light.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
	public final RandomSource random = RandomSource.m_216327_();
	/** How far the sky light is dimmed, 0 (full light) to 15 (dark). */
	public int skyDarken;
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final GameRules gameRules = new GameRules();
	private Difficulty difficulty = Difficulty.NORMAL;

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored and true is always returned; Minecraft uses the flags for block
		// updates and returns false when nothing changes.
		if (state.m_60734_() == Blocks.f_50016_)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		return true;
	}

	@Override
	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60734_() == Blocks.f_50016_;
	}

	/** Steps along the ray and hits the first block that is neither air nor liquid (liquids have no outline). */
	public BlockHitResult m_45547_(ClipContext context) {
		// Sampling points every 0.05 blocks and treating any non-air, non-liquid block as solid
		// replaces Minecraft's shape tests and the context's fluid setting.
		Vec3 ray = context.to().subtract(context.from());
		int steps = Math.max(1, (int) Math.ceil(ray.length() / 0.05));
		for (int i = 0; i <= steps; i++) {
			Vec3 point = context.from().m_82549_(ray.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_);
			if (!m_46859_(pos) && !(m_8055_(pos).m_60734_() instanceof LiquidBlock))
				return new BlockHitResult(HitResult.Type.BLOCK, pos);
		}
		return new BlockHitResult(HitResult.Type.MISS, BlockPos.containing(context.to().f_82479_, context.to().f_82480_, context.to().f_82481_));
	}

	public int getMaxLocalRawBrightness(BlockPos pos) {
		// Position and block light are ignored here, though Minecraft counts them.
		return 15 - skyDarken;
	}

	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(player, pos, sound, source, volume, pitch);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public void broadcastEntityEvent(Entity entity, byte event) {
	}

	public boolean m_7967_(Entity entity) {
		// The join event fires after the entity is added and cannot stop it, whereas Forge fires
		// it first and lets a listener cancel the spawn.
		entities.add(entity);
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
		return true;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.m_20182_()) && predicate.test(e)).toList();
	}

	@Override
	public LevelData m_6106_() {
		return () -> gameRules;
	}

	@Override
	public Difficulty m_46791_() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	/** Ticks every living entity once. */
	public void tick() {
		for (Entity entity : new ArrayList<>(entities))
			if (entity.m_6084_())
				entity.tick();
	}
}
