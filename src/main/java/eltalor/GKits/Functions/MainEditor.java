/*
 * Opens a three-row editor menu for a kit and handles clicks in it. The menu is recognised only by
 * its title, and the kit name is read back from that title. Clicks on the two named buttons open
 * the contents or display-item screens from SetContents and SetDisplayItem, and the third re-runs
 * the editor command.
 */
package eltalor.GKits.Functions;

import eltalor.GKits.Core;
import eltalor.GKits.Utils.InvisibleString;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MainEditor implements Listener {
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Any inventory whose title contains "'s editor" is handled here, whichever code opened
		// it.
		if (!e.getInventory().getName().contains("'s editor")) {
			return;
		}
		if (e.getCurrentItem() == null) {
			return;
		}
		ItemStack i = e.getCurrentItem();
		// Items without meta or without a display name end the handler before the cancel, so those
		// clicks are not blocked.
		if (!i.hasItemMeta()) {
			return;
		}
		String displayName = "";
		if (i.getItemMeta().hasDisplayName()) {
			displayName = ChatColor.stripColor(i.getItemMeta().getDisplayName());
		} else {
			return;
		}
		Player p = (Player) e.getWhoClicked();

		// The title "§fwarrior's editor" becomes "warrior" once the color is stripped and the
		// suffix removed.
		String gkit = ChatColor.stripColor(e.getInventory().getName()).replace("'s editor", "");

		// Every named item in the menu is locked, including the filler panes.
		e.setCancelled(true);

		// Buttons are told apart by the text of their display names, so renaming them in open
		// breaks these checks.
		if (displayName.contains("Edit kit content for gkit ")) {
			p.closeInventory();
			p.openInventory(SetContents.openContentsPreview(gkit));
		}

		if (displayName.contains("Edit display item for gkit ")) {
			p.closeInventory();
			p.openInventory(SetDisplayItem.openDisplayPreview(gkit));
		}

		if (displayName.contains("See all other possible ways to edit this gkit via command")) {
			p.closeInventory();
			// Chatting the bare command with no arguments shows the help list.
			p.chat("/gkitedit");
		}
	}

	public static void open(Player p, String gkit) {
		// 27 slots make three rows; the title format must match what the click handler strips.
		Inventory inv = Bukkit.createInventory(null, 27, "§f" + gkit + "'s editor");

		ItemStack panel = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta pm = panel.getItemMeta();
		pm.setDisplayName(InvisibleString.create("gkits_panel"));
		panel.setItemMeta(pm);

		ItemStack chest = new ItemStack(Material.CHEST, 1);
		ItemMeta cm = chest.getItemMeta();
		cm.setDisplayName(Core.clr("&fEdit kit content for gkit &c" + gkit));
		chest.setItemMeta(cm);

		ItemStack itemframe = new ItemStack(Material.ITEM_FRAME, 1);
		ItemMeta ifm = panel.getItemMeta();
		ifm.setDisplayName(Core.clr("&fEdit display item for gkit &c" + gkit));
		itemframe.setItemMeta(ifm);

		ItemStack redstone = new ItemStack(Material.REDSTONE, 1);
		ItemMeta rm = redstone.getItemMeta();
		rm.setDisplayName(Core.clr("&fSee all other possible ways to edit this gkit via command &c/gedit"));
		redstone.setItemMeta(rm);

		// The buttons sit in the middle row at slots 11, 13 and 15; every other slot gets the
		// black filler pane.
		for (int i = 0; i < 27; i++) {
			if (i == 11) {
				inv.setItem(i, chest);
			} else if (i == 13) {
				inv.setItem(i, redstone);
			} else if (i == 15) {
				inv.setItem(i, itemframe);
			} else {
				inv.setItem(i, panel);
			}
		}

		p.openInventory(inv);
	}
}
