// Stand-in for the Bukkit server API: an open window, its top inventory above the player's own; raw slots count on from the top.
package org.bukkit.inventory;

import org.bukkit.Material;

public class InventoryView {
	private final Inventory top;
	private final Inventory bottom;

	public InventoryView(Inventory top, Inventory bottom) {
		this.top = top;
		this.bottom = bottom;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public ItemStack getItem(int rawSlot) {
		ItemStack item = rawSlot < top.getSize() ? top.getItem(rawSlot) : bottom.getItem(rawSlot - top.getSize());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItem(int rawSlot, ItemStack item) {
		if (rawSlot < top.getSize())
			top.setItem(rawSlot, item);
		else
			bottom.setItem(rawSlot - top.getSize(), item);
	}
}
