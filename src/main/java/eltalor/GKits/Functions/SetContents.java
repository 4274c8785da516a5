/*
 * Saves a player's current inventory as a kit's contents, and builds a 45-slot editing screen that
 * shows the kit's items above a bottom row of control panes. gkit hands the player's inventory
 * contents to Create.content. openContentsPreview fills the top slots from KitBuilder and then
 * draws the last row over them, with an accept pane and a cancel pane.
 */
package eltalor.GKits.Functions;

import eltalor.GKits.Utils.Files;
import eltalor.GKits.Utils.InvisibleString;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SetContents {
	
	public static void gkit(Player p, String gkit) {
		// Names that are not keys in the kits file are ignored, and nothing is saved.
		if (!Files.getKits().contains(gkit))
			return;
		Create.content(gkit, p.getInventory().getContents());
	}
	
	public static Inventory openContentsPreview(String gkit) {
		Inventory inv = Bukkit.createInventory(null, 45, "§aEDITING: §f" + gkit);
		ItemStack panel = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta pm = panel.getItemMeta();
		pm.setDisplayName(InvisibleString.create("gkits_panel"));
		panel.setItemMeta(pm);
		// Built without a player, so kit commands are not run.
		ItemStack[] items = KitBuilder.build(gkit, null);
		// Kit items go into slots in order, and any past index 44 are skipped. The loop below then
		// fills slots 36-44, so only items 0-35 stay visible; a 40-item kit loses items 36-39 from
		// view.
		int used = 0;
		for (ItemStack stack : items) {
			if (used < 45)
				inv.setItem(used, stack);
			used++;
		}
		// In the bottom row, slot 42 is a green accept pane and slot 43 a red cancel pane. Every
		// other slot gets the black filler pane.
		for (int i = 36; i < 45; i++) {
			if (i == 42) {
				ItemStack accept = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
				// The meta is copied from the filler, and its invisible name is then replaced with
				// the visible label.
				ItemMeta am = panel.getItemMeta();
				am.setDisplayName("§aSet contents for §f" + gkit + " §ato current setup");
				accept.setItemMeta(am);
				inv.setItem(i, accept);
				continue;
			}
			if (i == 43) {
				ItemStack cancel = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
				ItemMeta cm = panel.getItemMeta();
				cm.setDisplayName("§cCancel");
				cancel.setItemMeta(cm);
				inv.setItem(i, cancel);
				continue;
			}
			inv.setItem(i, panel);
		}
		return inv;
	}
}
