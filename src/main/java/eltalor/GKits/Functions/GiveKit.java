/*
 * Builds a kit's items for a player, which also runs any command entries, and plays the configured
 * use sound.
 */
package eltalor.GKits.Functions;

import eltalor.GKits.Core;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveKit {
	public static ItemStack[] p(Player p, String kit) {
		ItemStack[] items = KitBuilder.build(kit, p);
        try {
            // An unknown or missing sound name throws inside the try; it is only logged, and the
            // items are still returned.
            p.playSound(p.getLocation(), Sound.valueOf(Core.plugin.getConfig().getString("inventory.sounds.kit-use")), 10.0F, 1);
        } catch(Exception es) {
            Core.plugin.getLogger().info("Failed to retrieve sound " + Core.plugin.getConfig().getString("inventory.sounds.kit-use"));
        }
		return items;
	}
}
