/*
 * Shows the Particle constant of the same name to each player in the center's world who is within
 * range blocks of the center.
 */
package me.lannotro.TnTBow;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public enum ParticleEffect {
	HEART;
	
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		for(Player player : center.getWorld().getPlayers()) {
			if(player.getLocation().distance(center) <= range) {
				player.spawnParticle(Particle.valueOf(name()), center, amount, offsetX, offsetY, offsetZ, speed);
			}
		}
	}
}
