// Bukkit API stand-in: the one world; it spawns primed TNT only.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class World {
	final Map<String, Player> players = new LinkedHashMap<>();
	final List<Entity> entities = new ArrayList<>();
	public List<Player> getPlayers() { return new ArrayList<>(players.values()); }

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		// Other classes throw; Bukkit spawns the one asked for.
		T entity = clazz.cast(new TNTPrimed(location));
		entities.add(entity);
		return entity;
	}
}
