// Stand-in for the Bukkit API, written for this plug-in's build and tests.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private boolean copyDefaults;
	
	public boolean copyDefaults(){
		return copyDefaults;
	}
	
	// When true, a save writes the defaults along with the values set.
	public FileConfigurationOptions copyDefaults(boolean value){
		copyDefaults = value;
		return this;
	}
}
