// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

public class ShapedRecipe {
	final ItemStack result;
	final Map<Character, ItemStack> ingredients = new HashMap<>();
	String[] rows;
	public ShapedRecipe(ItemStack result) { this.result = result; }

	public ShapedRecipe shape(String... shape) {
		rows = shape;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, new ItemStack(ingredient, 1));
		return this;
	}

	public String[] getShape() { return rows; }
	public Map<Character, ItemStack> getIngredientMap() { return ingredients; }

	public ItemStack getResult() {
		ItemStack Copy = new ItemStack(result.type, result.amount);
		Copy.durability = result.durability;
		// Shares the meta; Bukkit's copy clones it.
		Copy.meta = result.meta;
		return Copy;
	}
}
