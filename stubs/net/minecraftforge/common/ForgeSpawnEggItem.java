// Stand-in for Forge's ForgeSpawnEggItem: a spawn egg for an entity type that is registered later.
package net.minecraftforge.common;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends Mob>> type;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.type = type;
	}

	public EntityType<?> getType(@Nullable CompoundTag tag) {
		return type.get();
	}

	/** Spawns the entity on top of the block that was clicked. */
	@Override
	public void useOn(Player player, InteractionHand hand, BlockPos pos) {
		// Always spawns above and never uses up the egg, unlike Minecraft.
		if (player.level() instanceof ServerLevel level)
			getType(null).spawn(level, pos.above(), MobSpawnType.SPAWN_EGG);
	}
}
