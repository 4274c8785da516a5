/*
 * Handles clicks in kit editing inventories. These are recognised by an "EDITING: " title, and the
 * rest of the title, with colours stripped, is the kit name. Buttons are told apart by their
 * colour-stripped display names. Cancel closes the view, the contents button stores the view's
 * non-empty items as the kit and saves kits.yml, and the display button stores slot 12's item.
 * Panel fillers with the hidden name are locked.
 */
package eltalor.GKits.Listeners;

import java.util.ArrayList;
import java.util.List;

import eltalor.GKits.Core;
import eltalor.GKits.Functions.Create;
import eltalor.GKits.Functions.SetDisplayItem;
import eltalor.GKits.Utils.Files;
import eltalor.GKits.Utils.InvisibleString;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryEvents implements Listener {
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// The title text is the only marker, so clicks in any other inventory pass through
		// untouched.
		if (!e.getInventory().getName().contains("EDITING: ")) return;
		if (e.getCurrentItem() == null) return;
		ItemStack i = e.getCurrentItem();
		// Items without meta or a display name return without cancelling, so plain items placed
		// for editing can be moved freely.
		if (!i.hasItemMeta()) return;
		String displayName = "";
		if (i.getItemMeta().hasDisplayName()) {
			displayName = ChatColor.stripColor(i.getItemMeta().getDisplayName());
		} else {
			return;
		}
		
		Player p = (Player) e.getWhoClicked();
		String gkit = ChatColor.stripColor(e.getInventory().getName().replace("EDITING: ", ""));
		if (displayName.equals("Cancel")) {
			p.closeInventory();
			e.setCancelled(true);
			return;
		}
		if (displayName.contains("Set contents for") && displayName.contains("to current setup")) {
			e.setCancelled(true);
			List<ItemStack> items = new ArrayList<ItemStack>();
			// Raw view slots 0 to 35 are read, top inventory first; empty and air slots are
			// skipped, so the stored array is compacted with no gaps.
			for (int slot = 0; slot < 36; slot++) {
				if (p.getOpenInventory().getItem(slot) != null && p.getOpenInventory().getItem(slot).getType() != Material.AIR)  {
					items.add(p.getOpenInventory().getItem(slot));
				}
			}
			Create.content(gkit, items.toArray(new ItemStack[0]));
			Files.save("kits");
			p.closeInventory();
			p.sendMessage(Core.clr("&cGKits> &fSet kit &c" + gkit + " &fitems."));
			return;
			
		}
		if (displayName.contains("Set this item as display for gkit ")) {
			e.setCancelled(true);
			// Slot 12 is the display slot; the kit's available icon is stored as the material name
			// only, dropping meta and amount.
			if (p.getOpenInventory().getItem(12).getType().equals(Material.AIR)) {
				p.sendMessage(Core.clr("&cGKits> &fPlease add an item in the empty slot."));
				p.closeInventory();
				return;
			}
			SetDisplayItem.gkit(p.getOpenInventory().getItem(12), gkit);
			p.closeInventory();
			p.sendMessage(Core.clr("&cGKits> &fSet kit &c" + gkit + " &fdisplay item."));
			return;
		}
		// Panel filler items are locked so they cannot be taken out; their name is hidden as made.
		if (i.getItemMeta().getDisplayName().equals(InvisibleString.create("gkits_panel"))) {
			e.setCancelled(true);
			return;
		}
		
	}
}
