// Stand-in for the Bukkit API, written for this plug-in's build and tests.
package org.bukkit.command;

/**
 * Empty here; Bukkit's Command carries a name, usage and permission.
 */
public abstract class Command {
}
