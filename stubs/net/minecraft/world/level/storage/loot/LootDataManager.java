// Stand-in for Minecraft's LootDataManager: loot tables read from data/NS/loot_tables/PATH.json on the classpath.
package net.minecraft.world.level.storage.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
	private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

	/** The table with that id; a missing one gives nothing. */
	public LootTable m_278676_(ResourceLocation id) {
		return tables.computeIfAbsent(id, LootDataManager::read);
	}

	private static LootTable read(ResourceLocation id) {
		String path = "data/" + id.getNamespace() + "/loot_tables/" + id.getPath() + ".json";
		try (InputStream in = LootDataManager.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				return new LootTable(List.of());
			List<LootTable.Pool> pools = new ArrayList<>();
			for (JsonElement pool : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools")) {
				List<LootTable.Entry> entries = new ArrayList<>();
				for (JsonElement element : pool.getAsJsonObject().getAsJsonArray("entries")) {
					JsonObject entry = element.getAsJsonObject();
					// Only item entries are kept, and their conditions and functions are dropped,
					// whereas Minecraft applies them.
					if (entry.get("type").getAsString().equals("minecraft:item"))
						entries.add(new LootTable.Entry(new ResourceLocation(entry.get("name").getAsString()), entry.has("weight") ? entry.get("weight").getAsInt() : 1));
				}
				// Rolls must be a plain whole number here, whereas Minecraft also takes providers
				// such as ranges.
				pools.add(new LootTable.Pool(pool.getAsJsonObject().get("rolls").getAsInt(), entries));
			}
			return new LootTable(pools);
		} catch (Exception e) {
			throw new IllegalStateException("Couldn't read loot table " + id, e);
		}
	}
}
