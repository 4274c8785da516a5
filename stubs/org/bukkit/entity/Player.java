// Stand-in for the Bukkit server API: an online player, whose messages, windows and sounds are printed.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Host;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends CommandSender {
	// What the player was sent and heard, kept for whoever drives the host.
	public final List<String> messages = new ArrayList<String>();
	public final List<Sound> sounds = new ArrayList<Sound>();
	private final Set<String> permissions = new HashSet<String>();
	private final Inventory inventory = new Inventory(36, "inventory");
	private InventoryView view;

	public Player(String name) {
		super(name);
	}

	// The same name gives the same id across restarts, as on a server in offline mode.
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}

	public void sendMessage(String message) {
		messages.add(message);
		super.sendMessage(message);
	}

	public void grant(String node) {
		permissions.add(node);
	}

	/**
	 * Only granted nodes count; Bukkit also honours op status and a node's default.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * No InventoryOpenEvent or close event fires here, unlike Bukkit.
	 */
	public InventoryView openInventory(Inventory inv) {
		view = new InventoryView(inv, inventory);
		Host.show(getName() + " sees window '" + inv.getName() + "'", inv);
		return view;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public void closeInventory() {
		view = null;
		System.out.println("[" + getName() + " closes the window]");
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("[sound for " + getName() + "] " + sound);
	}

	public Location getLocation() {
		return new Location();
	}

	public World getWorld() {
		return new World(this);
	}

	// A line starting with '/' is a command; listeners see it first and may cancel it.
	public void chat(String message) {
		if (!message.startsWith("/")) {
			System.out.println("<" + getName() + "> " + message);
			return;
		}
		PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(this, message);
		Bukkit.getPluginManager().callEvent(e);
		if (!e.isCancelled())
			Bukkit.dispatchCommand(this, message.substring(1));
	}
}
