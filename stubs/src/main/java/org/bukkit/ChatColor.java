// Stand-in for the Bukkit API, written for this plug-in's build and tests.
package org.bukkit;

public enum ChatColor {
	/**
	 * Five colours only; Bukkit's ChatColor has sixteen and formats such as BOLD.
	 */
	AQUA('b'), GREEN('a'), GOLD('6'), RED('c'), DARK_PURPLE('5');
	
	private final char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	@Override
	public String toString(){
		return "\u00a7" + code;
	}
}
