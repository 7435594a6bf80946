// The start: does the game's part and no more. Loads the mod on the client side through the stand-in loader, makes a
// server level with a stone floor, has a player use the spawn egg twice, ticks the level 40 times, has the player
// right-click each combat man with the debug stick, and prints what came of it.
package net.minecraftforge.fml;

import net.cytavia.entity.CytaViaEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

public class Start {
	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		ModLoader.load(Dist.CLIENT);
		ServerLevel level = new ServerLevel();
		for (int x = -16; x <= 16; x++)
			for (int z = -16; z <= 16; z++)
				level.m_7731_(new BlockPos(x, 0, z), Blocks.STONE.m_49966_(), 3);
		Player player = new Player(level);
		player.m_6034_(0.5, 1, 0.5);
		level.m_7967_(player);
		Item egg = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cytavia:combat_man_spawn_egg"));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(egg));
		egg.useOn(player, InteractionHand.MAIN_HAND, new BlockPos(5, 0, 0));
		egg.useOn(player, InteractionHand.MAIN_HAND, new BlockPos(-5, 0, 3));
		for (int tick = 0; tick < 40; tick++)
			level.tick();
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42751_));
		EntityType<CytaViaEntity> type = (EntityType<CytaViaEntity>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("cytavia:combat_man"));
		for (CytaViaEntity man : level.m_6443_(CytaViaEntity.class, AABB.m_165882_(Vec3.ZERO, 64, 64, 64), e -> true)) {
			player.interactOn(man);
			System.out.printf("combat man at (%.1f, %.1f, %.1f): skin %d, behavior %s%n", man.getX(), man.getY(), man.getZ(), man.m_20088_().m_135370_(CytaViaEntity.DATA_skinVariant),
					man.getPersistentData().m_128461_("behavior"));
			for (EquipmentSlot slot : EquipmentSlot.values())
				System.out.println("  " + slot + ": " + man.getItemBySlot(slot));
			System.out.println("  texture: " + EntityRenderers.get(type).create(new EntityRendererProvider.Context()).getTextureLocation(man));
		}
		System.out.println("chat:");
		player.getMessages().forEach(line -> System.out.println("  " + line));
	}
}
