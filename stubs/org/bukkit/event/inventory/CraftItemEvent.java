// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ShapedRecipe;

public class CraftItemEvent extends Event {
	final ShapedRecipe recipe;
	final Player whoClicked;

	public CraftItemEvent(ShapedRecipe recipe, Player whoClicked) {
		this.recipe = recipe;
		this.whoClicked = whoClicked;
	}

	public ShapedRecipe getRecipe() { return recipe; }
	public Player getWhoClicked() { return whoClicked; }
}
