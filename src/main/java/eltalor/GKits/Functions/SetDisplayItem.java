package eltalor.GKits.Functions;

import eltalor.GKits.Utils.Files;
import eltalor.GKits.Utils.InvisibleString;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class SetDisplayItem {

	public static void gkit(ItemStack i, String gkit) {
		if (!Files.getKits().contains(gkit))
			return;
		// Stores only the material name as the available icon, so data value, name, lore and
		// enchantments of the item are dropped.
		Files.getKits().set(gkit + ".display.available.material", i.getType().toString());
		Files.save("kits");
	}
	
	public static Inventory openDisplayPreview(String gkit) {
		Inventory inv = Bukkit.createInventory(null, 27, "§aEDITING: §f" + gkit);
		ItemStack panel = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta pm = panel.getItemMeta();
		pm.setDisplayName(InvisibleString.create("gkits_panel"));
		panel.setItemMeta(pm);
		
		for (int i = 0; i < 27; i++) {
			if (i == 11) {
				// Data value 3 makes a player head, so the owner set below gives the arrow skin.
				ItemStack skull = new ItemStack(Material.SKULL_ITEM,1, (short) 3);
				SkullMeta meta = (SkullMeta) skull.getItemMeta();
				meta.setOwner("MHF_ArrowRight");
				skull.setItemMeta(meta);
				
				// Reads the meta back after setting the owner so the owner survives when the name
				// is added.
				ItemMeta im = skull.getItemMeta();
				im.setDisplayName("§fReplace from the current display item to");
				skull.setItemMeta(im);
				
				inv.setItem(i, skull);
				continue;
			}
			// Slot 12 is left empty so a new display item can be placed there.
			if (i == 12)
				continue;
			if (i == 10) {
				// The current available icon is read by its material name. A missing or unknown
				// name makes getMaterial return null and the ItemStack constructor fail.
				inv.setItem(i, new ItemStack(Material.getMaterial(Files.getKits().getString(gkit + ".display.available.material"))));
				continue;
			}
			if (i == 15) {
				ItemStack accept = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
				ItemMeta am = panel.getItemMeta();
				am.setDisplayName("§aSet this item as display for gkit §f" + gkit);
				accept.setItemMeta(am);
				inv.setItem(i, accept);
				continue;
			}
			if (i == 16) {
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
