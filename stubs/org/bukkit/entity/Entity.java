// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Entity extends CommandSender {
	Location location;
	Vector velocity = new Vector(0, 0, 0);
	boolean dead;

	public Entity(String name, Location location) {
		super(name);
		this.location = location;
	}

	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }

	public void teleport(Location location) {
		this.location = location;
	}

	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public void remove() { dead = true; }
	public boolean isValid() { return !dead; }
	public String toString() { return getName() + " at " + location + " velocity " + velocity; }
}
