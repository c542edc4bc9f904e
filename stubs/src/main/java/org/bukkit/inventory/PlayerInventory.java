// Stand-in for the Bukkit API, written for this plug-in's build and tests.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	ItemStack getItemInHand();
	
	// Takes each stack's amount from the slots holding its type, in slot order, and returns what was
	// not found, keyed by the index of the argument it came from.
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);
	
	// Returns what did not fit, keyed by the index of the argument it came from.
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
