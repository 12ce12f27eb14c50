/*
 * Permission nodes checked by Main; each check creates a new instance and reads one field.
 */
package me.lannotro.TnTBow;

import org.bukkit.permissions.Permission;

public class Permissions {
	public Permission SpawnBow = new Permission("tntbow.spawn");
	public Permission CraftBow = new Permission("tntbow.craft");
	public Permission UseBow = new Permission("tntbow.use");
	public Permission BypassBowCooldown = new Permission("tntbow.bypasscooldown");
}
