package eltalor.GKits.Utils;

import org.bukkit.enchantments.Enchantment;

public class EnchantUtils {
	/**
	 * Gives the enchantment for a name as Create stores it, Enchantment.getName().
	 */
	public static Enchantment argsToEnchant(String name) {
		// Gives null for a name that matches no enchantment.
		return Enchantment.getByName(name);
	}
}
