// Stand-in for a Bukkit server, written for this plug-in's build and tests: it loads the plug-ins in
// plugins/, then reads from standard input what one player online and the console type.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final Logger log = Logger.getLogger("Minecraft");
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Online player = new Online();
	private final CommandSender console = new CommandSender(){
		@Override
		public void sendMessage(String message){
			out.println(message);
		}
	};
	
	public Server(File folder, PrintStream out){
		this.folder = folder;
		this.out = out;
		for(Handler handler : log.getHandlers()){
			log.removeHandler(handler);
		}
		log.setUseParentHandlers(false);
		log.addHandler(new Handler(){
			@Override
			public void publish(LogRecord record){
				out.println(record.getMessage());
			}
			
			@Override
			public void flush(){
			}
			
			@Override
			public void close(){
			}
		});
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars){
			server.load(new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && server.type(line)){
		}
		server.stop();
	}
	
	// Reads the plug-in's plugin.yml from the loader, creates its main class and enables it.
	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		for(String command : description.getCommands().keySet()){
			commands.put(command.toLowerCase(), plugin);
		}
		plugins.add(plugin);
		plugin.onEnable();
	}
	
	public void stop(){
		for(JavaPlugin plugin : plugins){
			plugin.onDisable();
		}
	}
	
	// One line of input; false once it is "stop".
	public boolean type(String line){
		String[] words = line.trim().split(" +");
		if(line.equals("stop")){
			return false;
		}else if(line.startsWith("/")){
			dispatch(player, line.substring(1));
			out.println("[inventory] " + player.items());
		}else if(words[0].equals("hold") || words[0].equals("give")){
			int slot = words[0].equals("hold") ? 0 : Arrays.asList(player.slots).indexOf(null);
			player.slots[slot] = new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
		}else if(line.equals("op") || line.equals("deop")){
			player.op = line.equals("op");
		}else{
			dispatch(console, line);
		}
		return true;
	}
	
	private void dispatch(CommandSender sender, String line){
		String[] words = line.trim().split(" +");
		String label = words[0];
		JavaPlugin plugin = commands.get(label.toLowerCase());
		if(plugin == null){
			sender.sendMessage("Unknown command.");
		}else if(!plugin.onCommand(sender, new Command(){}, label, Arrays.copyOfRange(words, 1, words.length))){
			Object usage = plugin.getDescription().getCommands().get(label.toLowerCase()).get("usage");
			if(usage != null){
				sender.sendMessage(usage.toString().replace("<command>", label));
			}
		}
	}
	
	// The one player online, with the 36 slots of its inventory; slot 0 is the hand.
	private class Online implements Player, PlayerInventory {
		private final ItemStack[] slots = new ItemStack[36];
		private boolean op;
		
		@Override
		public void sendMessage(String message){
			out.println("[player] " + message);
		}
		
		@Override
		public boolean hasPermission(String name){
			// Gives the op flag for every permission name; Bukkit checks the player's permissions
			// and each permission's default.
			return op;
		}
		
		@Override
		public PlayerInventory getInventory(){
			return this;
		}
		
		@Override
		public ItemStack getItemInHand(){
			return slots[0] == null ? new ItemStack(Material.AIR, 0) : slots[0];
		}
		
		@Override
		public HashMap<Integer, ItemStack> removeItem(ItemStack... items){
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for(int i = 0; i < items.length; i++){
				int amount = items[i].getAmount();
				for(int s = 0; s < slots.length && amount > 0; s++){
					ItemStack slot = slots[s];
					// Matches by type alone; Bukkit's removeItem also requires the same durability
					// and item meta.
					if(slot != null && slot.getType() == items[i].getType()){
						int taken = Math.min(slot.getAmount(), amount);
						slots[s] = taken == slot.getAmount() ? null : new ItemStack(slot.getType(), slot.getAmount() - taken);
						amount -= taken;
					}
				}
				if(amount > 0){
					left.put(i, new ItemStack(items[i].getType(), amount));
				}
			}
			return left;
		}
		
		@Override
		public HashMap<Integer, ItemStack> addItem(ItemStack... items){
			HashMap<Integer, ItemStack> left = new HashMap<>();
			for(int i = 0; i < items.length; i++){
				int amount = items[i].getAmount();
				for(int pass = 0; pass < 2; pass++){
					for(int s = 0; s < slots.length && amount > 0; s++){
						ItemStack slot = slots[s];
						if(pass == 0 ? slot != null && slot.getType() == items[i].getType() : slot == null){
							int held = slot == null ? 0 : slot.getAmount();
							// Every type stacks to 64 here, tools included; Bukkit caps each stack
							// at the item's own maximum stack size.
							int added = Math.min(64 - held, amount);
							if(added > 0){
								slots[s] = new ItemStack(items[i].getType(), held + added);
								amount -= added;
							}
						}
					}
				}
				if(amount > 0){
					left.put(i, new ItemStack(items[i].getType(), amount));
				}
			}
			return left;
		}
		
		private List<ItemStack> items(){
			List<ItemStack> items = new ArrayList<>();
			for(ItemStack slot : slots){
				if(slot != null){
					items.add(slot);
				}
			}
			return items;
		}
	}
}
