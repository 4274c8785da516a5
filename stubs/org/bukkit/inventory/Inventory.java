// Stand-in for the Bukkit server API: a window's or a player's slots.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
	private final String name;
	private final ItemStack[] slots;

	public Inventory(int size, String name) {
		this.slots = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void setContents(ItemStack[] items) {
		if (items.length > slots.length)
			throw new IllegalArgumentException("Invalid inventory size; expected " + slots.length + " or less");
		for (int i = 0; i < slots.length; i++)
			slots[i] = i < items.length ? items[i] : null;
	}

	// Each stack goes into the first empty slot; the ones that find none are handed back.
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		// Unlike Bukkit, like stacks are never merged or split.
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int free = 0;
			while (free < slots.length && slots[free] != null)
				free++;
			if (free < slots.length)
				slots[free] = items[i];
			else
				left.put(i, items[i]);
		}
		return left;
	}
}
