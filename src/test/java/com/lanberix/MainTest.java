package com.lanberix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Server;

// Starts UnCrafter from the test class path in the stand-in server, and types what a player and
// the console would.
public class MainTest {
	/**
	 * A new empty root for each test, so a config.yml saved in one test never reaches another; the
	 * plug-in's data folder plugins/UnCrafter sits under it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Catches everything the server prints: log records, console replies, player messages and
	 * inventory lines.
	 */
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private Server server;
	
	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(bytes, true, "UTF-8"));
		// Enabling happens here, so the ENABLED log line and config.yml already exist when
		// startLogsVersionAndWritesConfig reads the buffer without a reset.
		server.load(Main.class.getClassLoader());
	}
	
	private String type(String... lines) throws Exception {
		// Cleared first, so text from earlier calls can never satisfy a later check.
		bytes.reset();
		for(String line : lines){
			// Server.type returns false only for "stop", and stop then calls onDisable on every
			// loaded plug-in; the saving test depends on this.
			if(!server.type(line)){
				server.stop();
			}
		}
		return bytes.toString("UTF-8");
	}
	
	private String config() throws Exception {
		// Read as raw text, so the checks cover the exact YAML, quoting included.
		return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/UnCrafter/config.yml").toPath()), "UTF-8");
	}
	
	@Test
	public void startLogsVersionAndWritesConfig() throws Exception {
		assertTrue(bytes.toString("UTF-8").contains("[UnCrafter] UnCrafter_v1.0 has been ENABLED!"));
		assertEquals("Enabled: 'true'\n", config());
	}
	
	@Test
	public void uncraftReturnsMaterials() throws Exception {
		// Traced: hold puts a pickaxe in slot 0, and give puts one in the first empty slot, 1.
		// Uncrafting takes the hand pickaxe, leaving slot 0 empty. Two sticks then fill slot 0,
		// and three diamonds go to slot 2.
		String out = type("op", "hold DIAMOND_PICKAXE", "give DIAMOND_PICKAXE", "/uncraft");
		assertTrue(out.contains("Successfully uncrafted \u00a76DIAMOND_PICKAXE"));
		assertTrue(out.contains("[inventory] [ItemStack{STICK x 2}, ItemStack{DIAMOND_PICKAXE x 1}, ItemStack{DIAMOND x 3}]"));
	}
	
	@Test
	public void uncraftRefusals() throws Exception {
		// A stack of 2 is refused and left as it was.
		String out = type("op", "hold DIAMOND_SWORD 2", "/uncraft");
		assertTrue(out.contains("You can't uncraft that \u00a76ItemStack{DIAMOND_SWORD x 2}"));
		assertTrue(out.contains("[inventory] [ItemStack{DIAMOND_SWORD x 2}]"));
		out = type("deop", "hold DIAMOND_SWORD", "/uncraft");
		assertTrue(out.contains("You can't uncraft!"));
		assertTrue(out.contains("[inventory] [ItemStack{DIAMOND_SWORD x 1}]"));
		assertTrue(type("uncraft").contains("[UnCrafter] This is for players only!\n/uncraft\n"));
		out = type("op", "uncrafter config Enabled false", "/uncraft");
		assertTrue(out.contains("UnCrafter is not enabled!"));
		assertTrue(out.contains("[inventory] [ItemStack{DIAMOND_SWORD x 1}]"));
	}
	
	@Test
	public void help() throws Exception {
		String out = type("/uncrafter help");
		assertTrue(out.contains("--= [Commands] =--"));
		assertTrue(out.contains("\u00a75/uncrafter config <string> <value>\n[player] /uncrafter help\n"));
		assertTrue(type("uncrafter help").contains("[UnCrafter] /uncrafter config <string> <value>\n"));
	}
	
	@Test
	public void configSwitchesUncraftAtOnce() throws Exception {
		// Key and value are matched regardless of case, and the stored value is lower-case
		// 'false'.
		assertTrue(type("op", "/uncrafter config ENABLED False").contains("Successfully set Config String 'Enabled' to 'false'."));
		assertTrue(type("hold IRON_SWORD", "/uncraft").contains("not enabled"));
		assertTrue(type("uncrafter config enabled TRUE").contains("Successfully set Config String 'Enabled' to 'true'."));
		// The sword held since the refused attempt becomes 1 stick in slot 0 and 2 iron ingots in
		// slot 1.
		assertTrue(type("/uncraft").contains("[inventory] [ItemStack{STICK x 1}, ItemStack{IRON_INGOT x 2}]"));
		
		// Without op, the setting stays unchanged, so uncrafting still succeeds once op is given
		// back.
		String out = type("deop", "/uncrafter config Enabled false");
		assertFalse(out.contains("Successfully"));
		assertTrue(type("op", "hold IRON_SWORD", "/uncraft").contains("Successfully uncrafted"));
	}
	
	@Test
	public void configErrors() throws Exception {
		type("op");
		// Each pair is a command and the start of its reply; the loop sends it once as the player
		// and once from the console, whose reply carries "[UnCrafter] ".
		String[][] cases = {
			{"uncrafter config Colour true", "Config string not found."},
			{"uncrafter config Enabled yes", "Value is incorrect. Use 'true' or 'false'."},
			{"uncrafter set Enabled true", "Incorrect args / too many args."},
			{"uncrafter", "Not enough args. Use '/uncrafter help'."},
			{"uncrafter config Enabled", "Not enough / too many args!"},
			{"uncrafter config Enabled true now", "Too many args."},
		};
		for(String[] c : cases){
			assertTrue(c[0], type("/" + c[0]).contains(c[1]));
			assertTrue(c[0], type(c[0]).contains("[UnCrafter] " + c[1]));
		}
		// The bare config subcommand answers the player and the console with different texts.
		assertTrue(type("/uncrafter config").contains("Incorrect args. Did you mean '/uncrafter help'?"));
		assertTrue(type("uncrafter config").contains("Not enough args. Use '/uncrafter config <string> <value>'."));
		// None of the rejected commands changed Enabled.
		assertTrue(type("hold GOLD_AXE", "/uncraft").contains("Successfully uncrafted"));
	}
	
	@Test
	public void stopSavesSettingForNextStart() throws Exception {
		// Typed at the console, then stop disables the plug-in so the file holds the new value.
		type("uncrafter config Enabled false", "stop");
		assertEquals("Enabled: 'false'\n", config());
		// A second server on the same folder makes the plug-in read the saved file; its
		// constructor replaces the shared logger's handler, so log lines are not printed twice.
		start();
		assertTrue(type("op", "hold WOOD_AXE", "/uncraft").contains("UnCrafter is not enabled!"));
	}
}
