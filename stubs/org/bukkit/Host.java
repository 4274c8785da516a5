// Stand-in for the Bukkit server API: a console host that loads the plugin as a server does and lets a person act as one player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Host {
	private static final String HELP = "type: /<command> | console <command> | give <MATERIAL> [amount] | perm <node>"
			+ " | click <slot> | rclick <slot> | place <slot> <MATERIAL> [amount] | inv";

	public static void main(String[] args) throws Exception {
		Player p = start(new File("target/server/plugins/GKits"), args.length > 0 ? args[0] : "Steve");
		System.out.println(p.getName() + " is online. " + HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				handle(p, line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
	}

	// Reads plugin.yml, creates its main class, enables it, and brings one player online.
	public static Player start(File dataFolder, String playerName) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(new InputStreamReader(
				Host.class.getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, dataFolder);
		Bukkit.plugin = plugin;
		Bukkit.pluginManager = new PluginManager();
		Bukkit.players.clear();
		// Unlike a Bukkit server, which calls onLoad before onEnable, start calls only onEnable.
		plugin.onEnable();
		System.out.println("Enabled " + description.getName() + " " + description.getVersion() + " in " + dataFolder);
		Player p = new Player(playerName);
		Bukkit.players.put(playerName.toLowerCase(), p);
		return p;
	}

	public static void handle(Player p, String line) {
		String[] w = line.split(" +");
		if (line.startsWith("/")) {
			p.chat(line);
		} else if (w[0].equals("console") && w.length > 1) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.substring(8).trim());
		} else if (w[0].equals("give") && w.length > 1) {
			p.getInventory().addItem(item(w, 1));
		} else if (w[0].equals("perm") && w.length > 1) {
			p.grant(w[1]);
		} else if ((w[0].equals("click") || w[0].equals("rclick") || w[0].equals("place")) && w.length > 1 && p.getOpenInventory() == null) {
			System.out.println("no window is open");
		} else if ((w[0].equals("click") || w[0].equals("rclick")) && w.length > 1) {
			boolean cancelled = click(p, Integer.parseInt(w[1]), w[0].equals("click") ? ClickType.LEFT : ClickType.RIGHT);
			System.out.println("click on slot " + w[1] + (cancelled ? " cancelled" : " not cancelled"));
		} else if (w[0].equals("place") && w.length > 2) {
			// Placing sets the slot directly and fires no InventoryClickEvent, unlike a player
			// putting an item into a window on a server, so listeners never see it.
			p.getOpenInventory().setItem(Integer.parseInt(w[1]), item(w, 2));
		} else if (w[0].equals("inv")) {
			show(p.getName() + "'s inventory", p.getInventory());
		} else if (!line.isEmpty()) {
			System.out.println(HELP);
		}
	}

	// Fires a click on a raw slot of the open window and tells whether a listener cancelled it.
	public static boolean click(Player p, int rawSlot, ClickType type) {
		InventoryClickEvent e = new InventoryClickEvent(p, p.getOpenInventory(), rawSlot, type);
		Bukkit.getPluginManager().callEvent(e);
		return e.isCancelled();
	}

	private static ItemStack item(String[] w, int at) {
		Material m = Material.matchMaterial(w[at]);
		if (m == null)
			throw new IllegalArgumentException("unknown material " + w[at]);
		return new ItemStack(m, w.length > at + 1 ? Integer.parseInt(w[at + 1]) : 1);
	}

	public static void show(String heading, Inventory inv) {
		System.out.println("[" + heading + "]");
		for (int slot = 0; slot < inv.getSize(); slot++) {
			ItemStack i = inv.getItem(slot);
			if (i == null)
				continue;
			String s = "  " + slot + ": " + i.getType() + " x" + i.getAmount() + " data " + i.getDurability();
			if (i.hasItemMeta() && i.getItemMeta().hasDisplayName())
				s += " name '" + i.getItemMeta().getDisplayName() + "'";
			if (i.hasItemMeta() && i.getItemMeta().hasLore())
				s += " lore " + i.getItemMeta().getLore();
			if (!i.getEnchantments().isEmpty())
				s += " enchants " + i.getEnchantments();
			System.out.println(s);
		}
	}
}
