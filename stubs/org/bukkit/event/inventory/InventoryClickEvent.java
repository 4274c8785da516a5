// Stand-in for the Bukkit server API: a player's click on a raw slot of the open window.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final InventoryView view;
	private final int rawSlot;
	private final ClickType click;

	public InventoryClickEvent(Player who, InventoryView view, int rawSlot, ClickType click) {
		this.who = who;
		this.view = view;
		this.rawSlot = rawSlot;
		this.click = click;
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public ItemStack getCurrentItem() {
		return view.getItem(rawSlot);
	}

	public Player getWhoClicked() {
		return who;
	}

	public ClickType getClick() {
		return click;
	}
}
