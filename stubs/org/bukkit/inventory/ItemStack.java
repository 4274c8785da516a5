// Stand-in for the Bukkit server API: a stack of items of one type.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		if (type == null)
			throw new IllegalArgumentException("Material cannot be null");
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	// Hands out a copy, as the server does; changes count only once set back with setItemMeta.
	public ItemMeta getItemMeta() {
		if (type == Material.AIR)
			return null;
		if (meta != null)
			return meta.clone();
		return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	/**
	 * Always returns true; Bukkit returns false when the meta does not suit the item's type.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return meta == null ? new HashMap<Enchantment, Integer>() : meta.getEnchants();
	}
}
