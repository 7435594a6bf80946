/*
 * Loads the mod on a dedicated-server world and checks what it registers. These are the
 * cytavia:combat_man type, a spawn egg bound to it, and five game rules with their defaults, while
 * no renderer is registered. Using the egg on a block must put exactly one combat man on top of
 * that block.
 */
package net.cytavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.cytavia.entity.CytaViaEntity;
import net.cytavia.init.CytaviaModEntities;
import net.cytavia.init.CytaviaModGameRules;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

/** Loading the mod on the dedicated server. */
class CytaviaModTest {
	private final TestWorld world = new TestWorld();

	@Test
	void loadingRegistersTheEntityTheEggAndTheGameRules() {
		// Looking the type up by its id shows the deferred register ran under the "combat_man"
		// name.
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("cytavia:combat_man"));
		assertEquals(CytaviaModEntities.COMBAT_MAN.get(), type);
		ForgeSpawnEggItem egg = assertInstanceOf(ForgeSpawnEggItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("cytavia:combat_man_spawn_egg")));
		// With a null tag there is nothing to override the type, so getType returns the egg's
		// default type.
		assertEquals(type, egg.getType(null));
		GameRules rules = world.level.m_6106_().m_5470_();
		// The rule's id differs from the field name, and the id is what game rule commands and
		// level data use.
		assertEquals("doCytaViaSpawning", CytaviaModGameRules.DO_COMBAT_MAN_SPAWNING.getId());
		assertTrue(rules.m_46207_(CytaviaModGameRules.DO_COMBAT_MAN_SPAWNING));
		// Spawn chance defaults to 80, so against the 0..99 roll about 80 in 100 natural spawn
		// checks pass while the spawning rule is on.
		assertEquals(80, rules.m_46215_(CytaviaModGameRules.COMBAT_MAN_SPAWN_CHANCE));
		assertTrue(rules.m_46207_(CytaviaModGameRules.CREEPER_AGGRO_COMBAT_MAN));
		assertTrue(rules.m_46207_(CytaviaModGameRules.DO_COMBAT_MAN_INFIGHTING));
		assertTrue(rules.m_46207_(CytaviaModGameRules.COMBAT_MAN_PLAYER_AGGRO));
		// The renderer is client-only, so the dedicated server never registers it.
		assertNull(EntityRenderers.get(CytaviaModEntities.COMBAT_MAN.get()));
	}

	@Test
	void usingTheSpawnEggPutsACombatManInTheLevel() {
		Player player = world.add(EntityType.PLAYER, 0.5, 1, 0.5);
		// Using the egg on the block at (3, 0, 0) places the man centred on that block and
		// standing on it, at x 3.5 and y 1.
		ForgeRegistries.ITEMS.getValue(new ResourceLocation("cytavia:combat_man_spawn_egg")).useOn(player, InteractionHand.MAIN_HAND, new BlockPos(3, 0, 0));
		// A 20-block box around the origin covers the target block, and finding exactly one man
		// shows a single use spawns one.
		List<CytaViaEntity> men = world.level.m_6443_(CytaViaEntity.class, AABB.m_165882_(Vec3.ZERO, 20, 20, 20), e -> true);
		assertEquals(1, men.size());
		assertEquals(3.5, men.get(0).getX());
		assertEquals(1, men.get(0).getY());
	}
}
