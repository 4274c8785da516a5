// Stand-in for the Bukkit server API: an item's name, lore and enchantments.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore = new ArrayList<String>();
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasLore() {
		return !lore.isEmpty();
	}

	public List<String> getLore() {
		return hasLore() ? new ArrayList<String>(lore) : null;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? new ArrayList<String>() : new ArrayList<String>(lore);
	}

	/**
	 * The restriction flag is ignored and true is always returned; Bukkit refuses a level outside
	 * the enchantment's range unless the flag is set.
	 */
	public boolean addEnchant(Enchantment enchant, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchant, level);
		return true;
	}

	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<Enchantment, Integer>(enchants);
	}

	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.setLore(lore);
			copy.enchants = getEnchants();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
