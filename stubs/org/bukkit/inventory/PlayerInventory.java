// Bukkit API stand-in: a list of stacks, no slots or size limit.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

public class PlayerInventory {
	final List<ItemStack> stacks = new ArrayList<>();

	/**
	 * Appends stacks unmerged and uncapped; Bukkit fills existing stacks first.
	 */
	public void addItem(ItemStack... items) { stacks.addAll(Arrays.asList(items)); }

	public void removeItem(ItemStack... items) {
		for(ItemStack item : items) {
			int Wanted = item.amount;
			for(ItemStack stack : stacks) {
				int Taken = stack.type == item.type ? Math.min(Wanted, stack.amount) : 0;
				stack.amount -= Taken;
				Wanted -= Taken;
			}
		}
		stacks.removeIf(stack -> stack.amount == 0);
	}

	public boolean contains(Material material) { return contains(material, 1); }
	public boolean contains(Material material, int amount) { return stacks.stream().filter(stack -> stack.type == material).mapToInt(stack -> stack.amount).sum() >= amount; }
	public ItemStack[] getContents() { return stacks.toArray(new ItemStack[0]); }
}
