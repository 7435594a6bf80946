/*
 * Declares the combat man entity type in a deferred register that CytaviaMod attaches to the mod
 * bus. On that bus it also supplies the type's attribute map and queues CytaViaEntity's one-time
 * setup. Both listeners resolve COMBAT_MAN with get(), which works only after the register has
 * run.
 */
package net.cytavia.init;

import net.cytavia.entity.CytaViaEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * MOD bus, because Forge fires both FMLCommonSetupEvent and EntityAttributeCreationEvent there and
 * not on the game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CytaviaModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "cytavia");
	/**
	 * The packet constructor is the custom client factory, so clients build combat men from the
	 * Forge spawn packet.
	 */
	public static final RegistryObject<EntityType<CytaViaEntity>> COMBAT_MAN = REGISTRY.register("combat_man",
			() -> EntityType.Builder.<CytaViaEntity>of(CytaViaEntity::new, MobCategory.MONSTER).setCustomClientFactory(CytaViaEntity::new).sized(0.6f, 1.8f).build("combat_man"));

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Common setup handlers can run in parallel across mods, so enqueueWork moves
		// CytaViaEntity.init onto the main thread after that phase.
		event.enqueueWork(() -> {
			CytaViaEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// A living entity type needs an attribute map registered here; createAttributes() gives
		// the builder and build() freezes it for this type.
		event.put(COMBAT_MAN.get(), CytaViaEntity.createAttributes().build());
	}
}
