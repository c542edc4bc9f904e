// Stand-in for the Bukkit API, written for this plug-in's build and tests.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	
	// The server hands each plug-in its description and its data folder before onEnable.
	public final void init(PluginDescriptionFile description, File dataFolder){
		this.description = description;
		this.dataFolder = dataFolder;
	}
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
	
	public final PluginDescriptionFile getDescription(){
		return description;
	}
	
	// The data folder's config.yml, with the plug-in jar's own config.yml as defaults.
	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getClassLoader().getResource("config.yml"));
		}
		return config;
	}
	
	public void saveConfig(){
		try{
			getConfig().save(new File(dataFolder, "config.yml"));
		}catch(IOException e){
			// Logs to the "Minecraft" logger; Bukkit's JavaPlugin uses the plug-in's own logger.
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not save config.yml of " + description.getName(), e);
		}
	}
}
