/*
 * Decides whether a player may use a kit again by comparing the stored next-use time with the
 * current time.
 */
package eltalor.GKits.Functions;

import eltalor.GKits.Utils.Files;

import org.bukkit.entity.Player;

public class CanUse {
	public static boolean p(Player p, String kit) {
		long timern = System.currentTimeMillis();
		long next_reward = Files.getDelay().getLong(p.getUniqueId() + "." + kit);
		// getLong yields 0 for a missing path, so the contains check is what treats players with
		// no record as free to use the kit.
		if (next_reward - timern > 0 && Files.getDelay().contains(p.getUniqueId() + "." + kit)) {
			return false;
		}
		return true;
	}
}
