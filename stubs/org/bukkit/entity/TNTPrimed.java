// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {
	/**
	 * Starts at 0; Bukkit's primed TNT defaults to 80.
	 */
	int fuseTicks;
	public TNTPrimed(Location location) { super("Primed TNT", location); }
	public void setFuseTicks(int fuseTicks) { this.fuseTicks = fuseTicks; }
	public String toString() { return super.toString() + " fuse " + fuseTicks; }
}
