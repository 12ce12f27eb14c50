// Bukkit API stand-in; the item in hand is the first bow.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.*;
import org.bukkit.permissions.Permission;

public class Player extends Entity {
	final List<String> permissions;
	final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location, List<String> permissions) {
		super(name, location);
		this.permissions = permissions;
	}

	public boolean hasPermission(Permission perm) { return permissions.contains(perm.getName()); }
	public PlayerInventory getInventory() { return inventory; }
	/**
	 * First bow, throwing if none; Bukkit gives the selected slot's item.
	 */
	public ItemStack getItemInHand() { return Arrays.stream(inventory.getContents()).filter(item -> item.getType() == Material.BOW).findFirst().get(); }

	public void updateInventory() {
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		sendMessage("sees " + particle + " at " + location);
	}
}
