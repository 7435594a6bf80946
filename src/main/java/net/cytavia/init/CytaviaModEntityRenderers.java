/*
 * Registers the client renderer for the COMBAT_MAN entity type on the mod event bus, so the entity
 * can be drawn; the subscriber is limited to the client distribution.
 */
package net.cytavia.init;

import net.cytavia.client.renderer.CytaViaRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CytaviaModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The entity type is fetched with get() at this point, when renderer registration fires,
		// rather than when the class loads.
		event.registerEntityRenderer(CytaviaModEntities.COMBAT_MAN.get(), CytaViaRenderer::new);
	}
}
