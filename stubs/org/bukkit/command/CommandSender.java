// Bukkit API stand-in.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
	final String name;
	public CommandSender(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Only prints; Bukkit delivers it to the sender.
	 */
	public void sendMessage(String message) { Bukkit.getServer().out.println("[" + name + "] " + message); }
}
