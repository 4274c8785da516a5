// Stand-in for the Bukkit server API: the server's static entry point, set up by Host.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static JavaPlugin plugin;
	static PluginManager pluginManager;
	static final Map<String, Player> players = new HashMap<String, Player>();
	private static final CommandSender console = new CommandSender("console");

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * The owner is ignored and any size is accepted; Bukkit requires a multiple of 9.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	// Runs a command line without its slash; the plugin's commands are the only ones there are.
	public static boolean dispatchCommand(CommandSender sender, String line) {
		if (sender == console)
			System.out.println("[console runs] /" + line);
		String[] words = line.split(" ");
		Command cmd = plugin.getCommand(words[0]);
		if (cmd == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return cmd.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
