// Stand-in for the Bukkit API, written for this plug-in's build and tests.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Two methods only; Bukkit's Player has many more.
 */
public interface Player extends CommandSender {
	boolean hasPermission(String name);
	
	PlayerInventory getInventory();
}
