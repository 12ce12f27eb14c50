// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	static Server server;
	public static Server getServer() { return server; }
	/**
	 * Only prints; Bukkit messages online players.
	 */
	public static int broadcastMessage(String message) {
		server.out.println("[broadcast] " + message);
		return server.world.players.size();
	}
	public static CommandSender getConsoleSender() { return server.console; }
}
