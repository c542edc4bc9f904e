/*
 * Bukkit plugin that turns the armor or tool a player is holding back into its crafting materials,
 * and lets the Enabled config value be switched by command. Startup copies config defaults into
 * the loaded config and writes the file, and shutdown writes it again. onCommand dispatches on the
 * typed label: uncraft checks the sender, a permission and the Enabled value, then compares the
 * held item against template stacks and swaps it for materials, while uncrafter handles help text
 * and the config setter, with separate player and console paths. The in-memory Enabled value is
 * the shared state: uncrafter writes it and uncraft reads it on every call.
 */
package com.lanberix;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, so the server creates it and calls onEnable, onDisable and onCommand on
 * it; it keeps no state of its own beyond the logger.
 */
public class Main extends JavaPlugin
{
	/**
	 * Writes to the shared logger named Minecraft rather than the plugin's own getLogger(), so
	 * each message carries the hand-written [UnCrafter] prefix instead of one added by the server.
	 */
	public final Logger log = Logger.getLogger("Minecraft");
	
	@Override
	public void onEnable(){
		// The version comes from the plugin's description file, so the startup line always shows
		// the version the jar declares.
		PluginDescriptionFile pdfFile = this.getDescription();
		this.log.info("[UnCrafter] UnCrafter_v" + pdfFile.getVersion() + " has been ENABLED!");
		
		// With copyDefaults on, keys from the plugin's bundled default config that are missing
		// from the loaded config are filled in, and saveConfig then writes them to the data
		// folder.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	@Override
	public void onDisable(){
		this.log.info("[UnCrafter] UnCrafter has been DISABLED!");
		// Config changes made by /uncrafter config only live in memory until a saveConfig call, so
		// this write on shutdown is what carries a changed Enabled value over to the next start.
		saveConfig();
	}
	
	/**
	 * Handles both commands in one method by testing the label, which is the alias the sender
	 * actually typed, compared without regard to case.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// uncraft command
		
		if(label.equalsIgnoreCase("uncraft")){
			// Uncrafting needs an inventory and a held item, so any other sender, such as the
			// console, only gets a plain-text refusal.
			if(sender instanceof Player){
				Player p = (Player) sender;
				// Only a player with uncrafter.uncraft gets past here; a player without it is told
				// they cannot uncraft.
				if(p.hasPermission("uncrafter.uncraft")){
					
					// The value must be exactly the lowercase string true; the setter below only
					// ever stores true or false in lowercase, so a toggle takes effect on the next
					// /uncraft without a reload.
					if(this.getConfig().getString("Enabled").equals("true")){
						// Kept as a reference for the remove and add calls below, while each
						// branch test reads the held item again through
						// getInventory().getItemInHand().
						PlayerInventory pInv = p.getInventory();
						
						// diamond
						
						ItemStack diamondhelm = new ItemStack(Material.DIAMOND_HELMET);
						// Each new ItemStack(Material) is a single item with no damage and no
						// extra data. ItemStack.equals compares the whole stack (type, amount,
						// durability and meta), so only a held stack of exactly one unworn, plain
						// item can match one of these templates.
						ItemStack diamondchest = new ItemStack(Material.DIAMOND_CHESTPLATE);
						ItemStack diamondlegs = new ItemStack(Material.DIAMOND_LEGGINGS);
						ItemStack diamondboots = new ItemStack(Material.DIAMOND_BOOTS);
						ItemStack diamondsword = new ItemStack(Material.DIAMOND_SWORD);
						ItemStack diamondpick = new ItemStack(Material.DIAMOND_PICKAXE);
						ItemStack diamondaxe = new ItemStack(Material.DIAMOND_AXE);
						ItemStack diamondspade = new ItemStack(Material.DIAMOND_SPADE);
						
						// gold
						
						ItemStack goldhelm = new ItemStack(Material.GOLD_HELMET);
						ItemStack goldchest = new ItemStack(Material.GOLD_CHESTPLATE);
						ItemStack goldlegs = new ItemStack(Material.GOLD_LEGGINGS);
						ItemStack goldboots = new ItemStack(Material.GOLD_BOOTS);
						ItemStack goldsword = new ItemStack(Material.GOLD_SWORD);
						ItemStack goldpick = new ItemStack(Material.GOLD_PICKAXE);
						ItemStack goldaxe = new ItemStack(Material.GOLD_AXE);
						ItemStack goldspade = new ItemStack(Material.GOLD_SPADE);
						
						// iron
						
						ItemStack ironhelm = new ItemStack(Material.IRON_HELMET);
						ItemStack ironchest = new ItemStack(Material.IRON_CHESTPLATE);
						ItemStack ironlegs = new ItemStack(Material.IRON_LEGGINGS);
						ItemStack ironboots = new ItemStack(Material.IRON_BOOTS);
						ItemStack ironsword = new ItemStack(Material.IRON_SWORD);
						ItemStack ironpick = new ItemStack(Material.IRON_PICKAXE);
						ItemStack ironaxe = new ItemStack(Material.IRON_AXE);
						ItemStack ironspade = new ItemStack(Material.IRON_SPADE);
						
						// leather
						
						ItemStack leatherhelm = new ItemStack(Material.LEATHER_HELMET);
						ItemStack leatherchest = new ItemStack(Material.LEATHER_CHESTPLATE);
						ItemStack leatherlegs = new ItemStack(Material.LEATHER_LEGGINGS);
						ItemStack leatherboots = new ItemStack(Material.LEATHER_BOOTS);
						
						// stone
						
						ItemStack stonesword = new ItemStack(Material.STONE_SWORD);
						ItemStack stonepick = new ItemStack(Material.STONE_PICKAXE);
						ItemStack stoneaxe = new ItemStack(Material.STONE_AXE);
						ItemStack stonespade = new ItemStack(Material.STONE_SPADE);
						
						// wooden
						
						ItemStack woodsword = new ItemStack(Material.WOOD_SWORD);
						ItemStack woodpick = new ItemStack(Material.WOOD_PICKAXE);
						ItemStack woodaxe = new ItemStack(Material.WOOD_AXE);
						ItemStack woodspade = new ItemStack(Material.WOOD_SPADE);
						
						// leather
						
						if(p.getInventory().getItemInHand().equals(leatherhelm)){
							// This branch passes the held stack itself instead of the template,
							// but a match here means the two are equal, so in both forms
							// removeItem takes away one such item from wherever in the inventory
							// it finds one.
							pInv.removeItem(p.getInventory().getItemInHand());
							// Armor yields the full recipe count of its material: helmet 5,
							// chestplate 8, leggings 7, boots 4. The same counts are used below
							// for iron ingots, gold ingots and diamonds.
							pInv.addItem(new ItemStack(Material.LEATHER, 5));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "LEATHER_HELMET");
						}else if(p.getInventory().getItemInHand().equals(leatherchest)){
							// Removal is by value, not by slot, so if an identical item sits in
							// another slot, that copy may be the one taken.
							pInv.removeItem(leatherchest);
							pInv.addItem(new ItemStack(Material.LEATHER, 8));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "LEATHER_CHESTPLATE");
						}else if(p.getInventory().getItemInHand().equals(leatherlegs)){
							pInv.removeItem(leatherlegs);
							pInv.addItem(new ItemStack(Material.LEATHER, 7));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "LEATHER_LEGGINGS");	
						}else if(p.getInventory().getItemInHand().equals(leatherboots)){
							pInv.removeItem(leatherboots);
							pInv.addItem(new ItemStack(Material.LEATHER, 4));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "LEATHER_BOOTS");
						}else if(p.getInventory().getItemInHand().equals(woodsword)){
							pInv.removeItem(woodsword);
							// Tools return sticks plus head material: a sword gives 1 stick and 2
							// material, a pickaxe or axe gives 2 sticks and 3, and a spade gives 2
							// sticks and 1. For wooden tools the material is WOOD.
							pInv.addItem(new ItemStack(Material.STICK, 1));
							pInv.addItem(new ItemStack(Material.WOOD, 2));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "WOOD_SWORD");	
						}else if(p.getInventory().getItemInHand().equals(woodpick)){
							pInv.removeItem(woodpick);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.WOOD, 3));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "WOOD_PICKAXE");
						}else if(p.getInventory().getItemInHand().equals(woodaxe)){
							pInv.removeItem(woodaxe);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.WOOD, 3));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "WOOD_AXE");	
						}else if(p.getInventory().getItemInHand().equals(woodspade)){
							pInv.removeItem(woodspade);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.WOOD, 1));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "WOOD_SPADE");
						}else if(p.getInventory().getItemInHand().equals(stonesword)){
							pInv.removeItem(stonesword);
							pInv.addItem(new ItemStack(Material.STICK, 1));
							// Stone tools give back cobblestone for their head material, with the
							// same counts as the wooden tools, so a stone sword gives 1 stick and
							// 2 cobblestone.
							pInv.addItem(new ItemStack(Material.COBBLESTONE, 2));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "STONE_SWORD");	
						}else if(p.getInventory().getItemInHand().equals(stonepick)){
							pInv.removeItem(stonepick);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.COBBLESTONE, 3));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "STONE_PICKAXE");	
						}else if(p.getInventory().getItemInHand().equals(stoneaxe)){
							pInv.removeItem(stoneaxe);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.COBBLESTONE, 3));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "STONE_AXE");
						}else if(p.getInventory().getItemInHand().equals(stonespade)){
							pInv.removeItem(stonespade);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.COBBLESTONE, 1));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "STONE_SPADE");		
						}else if(p.getInventory().getItemInHand().equals(ironhelm)){
							pInv.removeItem(ironhelm);
							// Iron armor follows the leather counts, with ingots in place of
							// leather.
							pInv.addItem(new ItemStack(Material.IRON_INGOT, 5));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "IRON_HELMET");
						}else if(p.getInventory().getItemInHand().equals(ironchest)){
							pInv.removeItem(ironchest);
							pInv.addItem(new ItemStack(Material.IRON_INGOT, 8));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "IRON_CHESTPLATE");
						}else if(p.getInventory().getItemInHand().equals(ironlegs)){
							pInv.removeItem(ironlegs);
							pInv.addItem(new ItemStack(Material.IRON_INGOT, 7));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "IRON_LEGGINGS");	
						}else if(p.getInventory().getItemInHand().equals(ironboots)){
							pInv.removeItem(ironboots);
							pInv.addItem(new ItemStack(Material.IRON_INGOT, 4));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "IRON_BOOTS");
						}else if(p.getInventory().getItemInHand().equals(ironsword)){
							pInv.removeItem(ironsword);
							pInv.addItem(new ItemStack(Material.STICK, 1));
							// The sword is the only tool that gives back a single stick. Here that
							// means 1 stick and 2 iron ingots.
							pInv.addItem(new ItemStack(Material.IRON_INGOT, 2));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "IRON_SWORD");
						}else if(p.getInventory().getItemInHand().equals(ironpick)){
							pInv.removeItem(ironpick);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.IRON_INGOT, 3));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "IRON_PICKAXE");	
						}else if(p.getInventory().getItemInHand().equals(ironaxe)){
							pInv.removeItem(ironaxe);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.IRON_INGOT, 3));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "IRON_AXE");
						}else if(p.getInventory().getItemInHand().equals(ironspade)){
							pInv.removeItem(ironspade);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.IRON_INGOT, 1));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "IRON_SPADE");
						}else if(p.getInventory().getItemInHand().equals(goldhelm)){
							pInv.removeItem(goldhelm);
							// Gold armor uses the same 5, 8, 7, 4 counts, paid out in gold ingots.
							pInv.addItem(new ItemStack(Material.GOLD_INGOT, 5));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "GOLD_HELMET");
						}else if(p.getInventory().getItemInHand().equals(goldchest)){
							pInv.removeItem(goldchest);
							pInv.addItem(new ItemStack(Material.GOLD_INGOT, 8));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "GOLD_CHESTPLATE");
						}else if(p.getInventory().getItemInHand().equals(goldlegs)){
							pInv.removeItem(goldlegs);
							pInv.addItem(new ItemStack(Material.GOLD_INGOT, 7));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "GOLD_LEGGINGS");	
						}else if(p.getInventory().getItemInHand().equals(goldboots)){
							pInv.removeItem(goldboots);
							pInv.addItem(new ItemStack(Material.GOLD_INGOT, 4));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "GOLD_BOOTS");
						}else if(p.getInventory().getItemInHand().equals(goldsword)){
							pInv.removeItem(goldsword);
							pInv.addItem(new ItemStack(Material.STICK, 1));
							pInv.addItem(new ItemStack(Material.GOLD_INGOT, 2));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "GOLD_SWORD");
						}else if(p.getInventory().getItemInHand().equals(goldpick)){
							pInv.removeItem(goldpick);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.GOLD_INGOT, 3));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "GOLD_PICKAXE");	
						}else if(p.getInventory().getItemInHand().equals(goldaxe)){
							pInv.removeItem(goldaxe);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.GOLD_INGOT, 3));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "GOLD_AXE");
						}else if(p.getInventory().getItemInHand().equals(goldspade)){
							pInv.removeItem(goldspade);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.GOLD_INGOT, 1));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "GOLD_SPADE");
						}else if(p.getInventory().getItemInHand().equals(diamondhelm)){
							pInv.removeItem(diamondhelm);
							// Diamond armor follows the same counts as the other armor, paid in
							// diamonds.
							pInv.addItem(new ItemStack(Material.DIAMOND, 5));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "DIAMOND_HELMET");
						}else if(p.getInventory().getItemInHand().equals(diamondchest)){
							pInv.removeItem(diamondchest);
							pInv.addItem(new ItemStack(Material.DIAMOND, 8));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "DIAMOND_CHESTPLATE");
						}else if(p.getInventory().getItemInHand().equals(diamondlegs)){
							pInv.removeItem(diamondlegs);
							pInv.addItem(new ItemStack(Material.DIAMOND, 7));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "DIAMOND_LEGGINGS");	
						}else if(p.getInventory().getItemInHand().equals(diamondboots)){
							pInv.removeItem(diamondboots);
							pInv.addItem(new ItemStack(Material.DIAMOND, 4));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "DIAMOND_BOOTS");
						}else if(p.getInventory().getItemInHand().equals(diamondsword)){
							pInv.removeItem(diamondsword);
							pInv.addItem(new ItemStack(Material.STICK, 1));
							pInv.addItem(new ItemStack(Material.DIAMOND, 2));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "DIAMOND_SWORD");
						}else if(p.getInventory().getItemInHand().equals(diamondpick)){
							pInv.removeItem(diamondpick);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							// Worked example: a held diamond pickaxe leaves the inventory, and 2
							// sticks and 3 diamonds are added in its place.
							pInv.addItem(new ItemStack(Material.DIAMOND, 3));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "DIAMOND_PICKAXE");	
						}else if(p.getInventory().getItemInHand().equals(diamondaxe)){
							pInv.removeItem(diamondaxe);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.DIAMOND, 3));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "DIAMOND_AXE");
						}else if(p.getInventory().getItemInHand().equals(diamondspade)){
							pInv.removeItem(diamondspade);
							pInv.addItem(new ItemStack(Material.STICK, 2));
							pInv.addItem(new ItemStack(Material.DIAMOND, 1));
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully uncrafted " + ChatColor.GOLD + "DIAMOND_SPADE");
						}else{
							// Reached for any held item without a template, and also for a listed
							// item held as a stack of two or more or with wear, because equals
							// then fails. The item is shown through ItemStack's string form.
							p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.RED + "You can't uncraft that " + ChatColor.GOLD + p.getInventory().getItemInHand() + ChatColor.RED + "!");
						}
					}else{
						// Any Enabled value other than exactly true lands here, including false as
						// set by /uncrafter config.
						p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.RED + "UnCrafter is not enabled!");
					}
				}else{
					p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.RED + "You can't uncraft!");
				}
			}else{
				sender.sendMessage("[UnCrafter] This is for players only!");
			}
		}
		
		// uncrafter command
		
		if(label.equalsIgnoreCase("uncrafter")){
			// Player senders go through this length-based chain, and the else branch further down
			// handles every other sender, such as the console, with its own messages.
			if(sender instanceof Player){
				Player p = (Player) sender;
				
				// empty
				
				if(args.length == 0){
					// With no arguments the player is only pointed at the help subcommand; nothing
					// else happens.
					p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.RED + "Not enough args. Use '/uncrafter help'.");
				}else
				
				// 1
				
				if(args.length == 1){
					// help is the only single argument a player can use; any other word, config
					// included, gets the incorrect-args reply.
					if(args[0].equalsIgnoreCase("help")){
						p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GOLD + "--= [Commands] =--");
						p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.DARK_PURPLE + "/uncrafter config <string> <value>");
					}else{
						p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.RED + "Incorrect args. Did you mean '/uncrafter help'?");
					}
				}else
					
				if(args.length == 2){
					// Two arguments are never valid, since the only real subcommand takes exactly
					// three: config, a key, and a value.
					p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.RED + "Not enough / too many args!");
				}else
					
				// 3
					
				if(args.length == 3){
					// This permission applies only to the three-argument setter. Without it the
					// player gets no reply at all, because this if has no else.
					if(p.hasPermission("uncrafter.config.change")){
						if(args[0].equalsIgnoreCase("config")){
							// Enabled is the only config key the setter knows, matched without
							// regard to case, so enabled and ENABLED both work.
							if(args[1].equalsIgnoreCase("enabled")){
									if(args[2].equalsIgnoreCase("true")){
										// The value is stored as the lowercase string true, which
										// the uncraft path compares against exactly. It changes
										// only the in-memory config, and is not written to disk
										// until the save on shutdown.
										this.getConfig().set("Enabled", "true");
										p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully set Config String 'Enabled' to 'true'.");
										
									}else if(args[2].equalsIgnoreCase("false")){
										this.getConfig().set("Enabled", "false");
										p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.GREEN + "Successfully set Config String 'Enabled' to 'false'.");
										
									}else{
										p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.RED + "Value is incorrect. Use 'true' or 'false'.");
									}
								}else{
									p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.RED + "Config string not found.");
								}
							}else{
								// Reached when the first of three arguments is not config,
								// whatever the other two are.
								p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.RED + "Incorrect args / too many args.");
							}
						}
					}else{
						// Reached for four or more arguments, since lengths 0 to 3 are each
						// handled above.
						p.sendMessage(ChatColor.AQUA + "[UnCrafter] " + ChatColor.RED + "Too many args.");
					}
				}else
						
			// console
					
				if(args.length == 0){
					// Console and other non-player senders get the same length checks, but with no
					// colour codes and no permission check on the setter.
					sender.sendMessage("[UnCrafter] Not enough args. Use '/uncrafter help'.");
				}else
					
				// 1
					
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("help")){
						sender.sendMessage("[UnCrafter] --= [Commands] =--");
						sender.sendMessage("[UnCrafter] /uncrafter config <string> <value>");
					}else
						if(args[0].equalsIgnoreCase("config")){
							// Unlike the player path, a lone config gets a usage hint. Any other
							// single word that is not help gets no reply.
							sender.sendMessage("[UnCrafter] Not enough args. Use '/uncrafter config <string> <value>'.");
						}
				}else
							
				// 2
							
				if(args.length == 2){
					// As on the player side, two arguments are always rejected.
					sender.sendMessage("[UnCrafter] Not enough / too many args!");
				}else
							
				// 3
							
				if(args.length == 3){
					if(args[0].equalsIgnoreCase("config")){
						// Matches Enabled without regard to case, like the player path, so both
						// accept the same spellings.
						if(args[1].equalsIgnoreCase("Enabled")){
							if(args[2].equalsIgnoreCase("true")){
								// Writes the same lowercase string as the player path, so a
								// console toggle affects /uncraft at once but reaches disk only on
								// shutdown.
								this.getConfig().set("Enabled", "true");
								sender.sendMessage("[UnCrafter] Successfully set Config String 'Enabled' to 'true'.");
							
							}else if(args[2].equalsIgnoreCase("false")){
								this.getConfig().set("Enabled", "false");
								sender.sendMessage("[UnCrafter] Successfully set Config String 'Enabled' to 'false'.");
								
							}else{
								sender.sendMessage("[UnCrafter] Value is incorrect. Use 'true' or 'false'.");
							}
						}else{
							sender.sendMessage("[UnCrafter] Config string not found.");
						}
					}else
						sender.sendMessage("[UnCrafter] Incorrect args / too many args.");
				}else{
					// Covers four or more arguments from a non-player sender.
					sender.sendMessage("[UnCrafter] Too many args.");
				}
			}
			
		// Every path, successful or not, reaches this line, so Bukkit is always told false and
		// responds by sending the command's usage text if one is declared for it.
		return false;
	}
}
