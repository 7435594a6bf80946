// Stand-in for Forge's PlayMessages: the spawn packet of entities with a custom client factory.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class PlayMessages {
	public static class SpawnEntity implements Packet<ClientGamePacketListener> {
		private final EntityType<?> type;
		/**
		 * Carries only type and position, unlike Forge, which also sends entity id, UUID, rotation
		 * and velocity.
		 */
		private final double x, y, z;

		SpawnEntity(Entity entity) {
			this.type = entity.m_6095_();
			this.x = entity.getX();
			this.y = entity.getY();
			this.z = entity.getZ();
		}

		/** What the client does with the packet: builds the entity through its type's client factory and places it. */
		public Entity handle(Level level) {
			Entity entity = type.customClientSpawn(this, level);
			entity.m_6034_(x, y, z);
			return entity;
		}
	}
}
