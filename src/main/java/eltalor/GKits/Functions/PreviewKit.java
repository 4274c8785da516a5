/*
 * Shows a kit's items in a locked 54-slot inventory without running its commands, optionally
 * filling empty slots with a configured pane. The click handler recognises the preview by its
 * colored title prefix and cancels clicks inside it.
 */
package eltalor.GKits.Functions;

import eltalor.GKits.Core;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PreviewKit implements Listener {
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		if (e.getCurrentItem() == null) {
			return;
		}
		// The title is compared after color translation, matching the prefix set in
		// openPreviewForPlayer.
		if (e.getInventory().getName().contains(Core.clr("&cPREVIEWING: &f"))) {
			e.setCancelled(true);
		}
	}

	public static void openPreviewForPlayer(Player p, String kit) {
		// A null player builds the items without running command entries.
		ItemStack[] items = KitBuilder.build(kit, null);
		Inventory inv = Bukkit.createInventory(null, 54, Core.clr("&cPREVIEWING: &f" + kit));
		inv.setContents(items);
		if (Core.plugin.getConfig().getBoolean("preview.inventory.fill-blanks")) {
			ItemStack i = new ItemStack(Material.matchMaterial(Core.plugin.getConfig().getString("preview.inventory.material")), 1, (byte) Core.plugin.getConfig().getInt("preview.inventory.data"));
			// Filling starts right after the built items; with 10 items, slots 10 to 53 get the
			// filler.
			for (int slot = items.length; slot < 54; slot++) {
				inv.setItem(slot, i);
			}
		}
		p.openInventory(inv);
	}
}
