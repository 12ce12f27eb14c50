// Bukkit API stand-in.
package org.bukkit.event;

public abstract class Event {
	/**
	 * Every event cancels here; Bukkit needs Cancellable.
	 */
	boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
