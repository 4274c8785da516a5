/*
 * Opens a read-only 54-slot view of a kit's items for a player. Clicks are cancelled in any
 * inventory whose title contains the preview suffix.
 */
package eltalor.GKits.Functions;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ShowPreview implements Listener {
	
	public static void forPlayer(Player p, String gkit) {
		Inventory inv = Bukkit.createInventory(null, 54, "§c" + gkit + " Preview§6");
		// The shown items come from GiveKit.p for this player.
		ItemStack[] preview = GiveKit.p(p, gkit);
		inv.setContents(preview);
		p.openInventory(inv);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The trailing §6 in the suffix is part of the match.
		if (!e.getInventory().getName().contains(" Preview§6"))
			return;
		e.setCancelled(true);
	}
}
