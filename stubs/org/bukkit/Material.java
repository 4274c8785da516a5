// Stand-in for the Bukkit server API: the item types the plugin, its default config and ordinary kits use.
package org.bukkit;

public enum Material {
	AIR, STAINED_GLASS_PANE, SKULL_ITEM, CHEST, ITEM_FRAME, REDSTONE, DIAMOND, DIAMOND_SWORD, IRON_SWORD,
	IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, BOW, ARROW, BREAD, COOKED_BEEF, GOLDEN_APPLE;

	public static Material getMaterial(String name) {
		for (Material m : values())
			if (m.name().equals(name))
				return m;
		return null;
	}

	public static Material matchMaterial(String name) {
		return getMaterial(name.toUpperCase().replaceAll("\\s+", "_"));
	}
}
