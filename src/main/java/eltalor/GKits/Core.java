/*
 * Plugin entry point: on enable it stores itself in a static field, prepares the data files, binds
 * the two commands and registers the inventory and chat listeners. It then counts the kits already
 * saved so that new kits can be numbered after them. The static plugin reference and kit counter
 * are shared with the rest of the plugin.
 */
package eltalor.GKits;

import eltalor.GKits.Commands.GKitEdit;
import eltalor.GKits.Commands.GKits;
import eltalor.GKits.Functions.MainEditor;
import eltalor.GKits.Functions.PreviewKit;
import eltalor.GKits.Functions.ShowPreview;
import eltalor.GKits.Interactions.Inventory;
import eltalor.GKits.Listeners.CustomCommand;
import eltalor.GKits.Listeners.InventoryEvents;
import eltalor.GKits.Utils.Files;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	/**
	 * Set at the start of onEnable; code reading it before enable sees null.
	 */
	public static Core plugin;
	/**
	 * Number of top-level kit entries, seeded at enable and raised by the create command.
	 */
	public static int kits = 0;
	public static String uid = "%%__USER__%%";

	public void onEnable() {
		plugin = this;
		// Files are prepared before the commands and listeners are registered, and before the kits
		// file is read below.
		Files.try_creation();

		getCommand("gkit").setExecutor(new GKits());
		getCommand("gkitedit").setExecutor(new GKitEdit());

		Bukkit.getPluginManager().registerEvents(new Inventory(), this);
		Bukkit.getPluginManager().registerEvents(new InventoryEvents(), this);
		Bukkit.getPluginManager().registerEvents(new CustomCommand(), this);
		Bukkit.getPluginManager().registerEvents(new MainEditor(), this);
		Bukkit.getPluginManager().registerEvents(new ShowPreview(), this);
		Bukkit.getPluginManager().registerEvents(new PreviewKit(), this);
		// The empty path returns the root section, so this counts the top-level keys, one per kit.
		kits = Files.getKits().getConfigurationSection("").getKeys(false).size();
	}

	/**
	 * Turns '&' color codes into the section-sign codes that the server renders.
	 */
	public static String clr(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
