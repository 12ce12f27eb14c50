// Bukkit API stand-in: runs every tick until cancelled.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public void cancel() { Bukkit.getServer().tasks.remove(this); }

	/**
	 * Ignores delay and period, unlike Bukkit.
	 */
	public BukkitRunnable runTaskTimer(JavaPlugin plugin, long delay, long period) {
		Bukkit.getServer().tasks.add(this);
		return this;
	}
}
