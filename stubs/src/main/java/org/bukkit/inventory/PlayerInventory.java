// Stand-in for the Bukkit API, written for this plug-in's build and tests.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	ItemStack getItemInHand();
	
	// Empties every slot whose stack equals the given one.
	void remove(ItemStack item);
	
	// Returns what did not fit, keyed by the index of the argument it came from.
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
