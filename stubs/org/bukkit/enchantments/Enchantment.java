// Stand-in for the Bukkit server API: enchantments under their API names.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, PROTECTION_ENVIRONMENTAL, DURABILITY, FIRE_ASPECT, KNOCKBACK, ARROW_DAMAGE, ARROW_INFINITE, DIG_SPEED;

	public String getName() {
		return name();
	}

	public static Enchantment getByName(String name) {
		for (Enchantment e : values())
			if (e.name().equals(name))
				return e;
		return null;
	}
}
