package net.cytavia;

import net.cytavia.entity.CytaViaEntity;
import net.cytavia.init.CytaviaModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** A stand-in server level with a stone floor at y 0, the mod loaded once per test JVM. */
public class TestWorld {
	public final ServerLevel level = new ServerLevel();

	public TestWorld() {
		this(Dist.DEDICATED_SERVER);
	}

	public TestWorld(Dist dist) {
		ModLoader.load(dist);
		// The stone floor covers only x from -20 to 40 and z from -20 to 20, so anything placed
		// beyond it has no stone under its feet.
		for (int x = -20; x <= 40; x++)
			for (int z = -20; z <= 20; z++)
				level.m_7731_(new BlockPos(x, 0, z), Blocks.STONE.m_49966_(), 3);
	}

	/** A combat man spawned through the mod on the floor at (x + 0.5, 1, z + 0.5). */
	public CytaViaEntity spawn(int x, int z) {
		return CytaviaModEntities.COMBAT_MAN.get().spawn(level, new BlockPos(x, 1, z), MobSpawnType.SPAWN_EGG);
	}

	/** A combat man spawned at (0.5, 1, 0.5), given the behavior and off-hand item. */
	public CytaViaEntity ready(String behavior, ItemStack offhand) {
		CytaViaEntity man = spawn(0, 0);
		// The behavior is set after spawn returns, so finalizeSpawn has already run without it.
		man.getPersistentData().m_128359_("behavior", behavior);
		man.m_21008_(InteractionHand.OFF_HAND, offhand);
		return man;
	}

	/**
	 * Unlike spawn, this skips finalizeSpawn and uses x, y, z exactly, with no half-block
	 * centring.
	 */
	public <T extends Entity> T add(EntityType<T> type, double x, double y, double z) {
		T entity = type.create(level);
		entity.m_6034_(x, y, z);
		level.m_7967_(entity);
		return entity;
	}

	public void tick(int times) {
		for (int i = 0; i < times; i++)
			level.tick();
	}

	/**
	 * Throws if the key was never defined for this man.
	 */
	public static int get(CytaViaEntity man, EntityDataAccessor<Integer> key) {
		return man.m_20088_().m_135370_(key);
	}
}
