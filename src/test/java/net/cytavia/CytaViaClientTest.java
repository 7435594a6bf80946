/*
 * Checks the combat man on the client. The renderer registered for COMBAT_MAN must map each skin
 * variant from 0 to 3 to its texture, and that texture file must exist on the classpath. A spawn
 * packet built from a server-side man must also turn back into a combat man of the same type and
 * position on a client level. Both tests share a TestWorld built for Dist.CLIENT.
 */
package net.cytavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.cytavia.client.renderer.CytaViaRenderer;
import net.cytavia.entity.CytaViaEntity;
import net.cytavia.init.CytaviaModEntities;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.PlayMessages;

/** Loading the mod on the client. */
class CytaViaClientTest {
	/**
	 * Dist.CLIENT, because CytaviaModTest shows that a default world registers no renderer for
	 * COMBAT_MAN, and the first test needs one.
	 */
	private final TestWorld world = new TestWorld(Dist.CLIENT);

	@Test
	void theRegisteredRendererDrawsEachSkinWithAnExistingTexture() {
		CytaViaRenderer renderer = assertInstanceOf(CytaViaRenderer.class, EntityRenderers.get(CytaviaModEntities.COMBAT_MAN.get()).create(new EntityRendererProvider.Context()));
		CytaViaEntity man = world.spawn(0, 0);
		// Indexed by skin value, so variant 0 expects the base texture and 1 to 3 the numbered
		// ones, in the same order the renderer checks.
		String[] textures = { "combat_man.png", "combat_man_1.png", "combat_man_2.png", "combat_man_3.png" };
		for (int skin = 0; skin < 4; skin++) {
			man.m_20088_().m_135381_(CytaViaEntity.DATA_skinVariant, skin);
			ResourceLocation texture = renderer.getTextureLocation(man);
			assertEquals(new ResourceLocation("cytavia:textures/entities/" + textures[skin]), texture);
			// The resource path is built as /assets/namespace/path, for example
			// /assets/cytavia/textures/entities/combat_man_2.png, so a texture id with no file
			// behind it fails here.
			assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()));
		}
	}

	@Test
	void theSpawnPacketBuildsACombatManOnTheClient() {
		CytaViaEntity man = world.spawn(4, 2);
		PlayMessages.SpawnEntity packet = assertInstanceOf(PlayMessages.SpawnEntity.class, man.getAddEntityPacket());
		ClientLevel client = new ClientLevel();
		// handle goes through the custom client factory set on COMBAT_MAN, which is why the result
		// is a CytaViaEntity and its level is the client one.
		CytaViaEntity copy = assertInstanceOf(CytaViaEntity.class, packet.handle(client));
		assertEquals(CytaviaModEntities.COMBAT_MAN.get(), copy.m_6095_());
		assertTrue(copy.level().m_5776_());
		// spawn(4, 2) places the man at the block centre, so x and z read back as 4.5 and 2.5 on
		// the client copy.
		assertEquals(4.5, copy.getX());
		assertEquals(2.5, copy.getZ());
	}
}
