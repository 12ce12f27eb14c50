/*
 * Rate-limits actions per player name and key, keeping one static map of wait end times in
 * milliseconds.
 */
package me.lannotro.TnTBow;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Cooldowns {

	private static final Map<String, Long> Ends = new HashMap<String, Long>();
	
	public static boolean tryCooldown(Player player, String key, long delay) {
		String Id = player.getName() + " " + key;
		long Now = System.currentTimeMillis();
		if(Ends.containsKey(Id) && Now < Ends.get(Id)) {
			return false;
		}
		Ends.put(Id, Now + delay);
		return true;
	}
	
	public static long getTimeLeft(Player player, String key) {
		// Needs an earlier tryCooldown for the same pair; the result is negative once that wait is
		// over.
		return Ends.get(player.getName() + " " + key) - System.currentTimeMillis();
	}
}
