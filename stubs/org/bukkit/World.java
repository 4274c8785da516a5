// Stand-in for the Bukkit server API: the world a player stands in, where dropped items land at their feet.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Player player;

	public World(Player player) {
		this.player = player;
	}

	/**
	 * Only prints; Bukkit spawns and returns an Item.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		System.out.println("[dropped at " + player.getName() + "'s feet] " + item.getType() + " x" + item.getAmount());
	}
}
