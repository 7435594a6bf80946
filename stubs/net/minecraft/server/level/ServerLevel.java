// Stand-in for Minecraft's ServerLevel: a level on the server side, with its server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server = new MinecraftServer();

	public ServerLevel() {
		super(false);
	}

	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return getServer();
	}
}
