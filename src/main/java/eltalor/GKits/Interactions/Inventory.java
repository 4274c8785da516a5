/*
 * Builds the kit selection menu and handles clicks in it. open gives each kit one of three icon
 * variants (available, cooldown, no-permission), chosen by permission and CanUse. It appends the
 * kit name as an invisible last lore line. The click handler reads that line back, then opens a
 * preview, gives the kit, or reports a cooldown or missing permission. Both paths use the same
 * fallback permission node, so the icon shown matches what a click does.
 */
package eltalor.GKits.Interactions;

import java.util.ArrayList;
import java.util.List;

import eltalor.GKits.Core;
import eltalor.GKits.Functions.CanUse;
import eltalor.GKits.Functions.GiveKit;
import eltalor.GKits.Functions.PreviewKit;
import eltalor.GKits.Utils.Delay;
import eltalor.GKits.Utils.Files;
import eltalor.GKits.Utils.InvisibleString;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventory implements Listener {
	
	@EventHandler
	public void onGkitInvClick(InventoryClickEvent e) {
		// Any inventory whose title contains the colored configured name counts as the menu.
		if (!e.getInventory().getName().contains(Core.clr(Core.plugin.getConfig().getString("inventory.name"))))
			return;
		// The click is cancelled before the empty-slot check, so no item in the menu can be moved.
		e.setCancelled(true);
		if (e.getCurrentItem() == null)
			return;
		ItemStack i = e.getCurrentItem();
		Player p = (Player) e.getWhoClicked();
		// Only items with lore carry a kit name; clicks on other items do nothing more.
		if (i.hasItemMeta() && i.getItemMeta().hasLore()) {
			// the last lore line carries the kit name as an invisible string
			String kit = InvisibleString.undo(i.getItemMeta().getLore().get(i.getItemMeta().getLore().size() - 1));
			
			// A right-click previews even without permission, during a cooldown, or for a kit no
			// longer in the file.
			if (e.getClick().equals(ClickType.RIGHT) && Core.plugin.getConfig().getBoolean("preview.enabled")) {
				PreviewKit.openPreviewForPlayer(p, kit);
				return;
			}
			// Guards against a kit removed after the menu was opened.
			if (!Files.getKits().contains(kit))
				return;
			// A kit without a permission key needs the default node that create gives, gkits.use.<kit>.
			if (p.hasPermission(Files.getKits().getString(kit + ".permission", "gkits.use." + kit))) {
				if (CanUse.p(p, kit)) {
					p.sendMessage(Core.clr(Core.plugin.getConfig().getString("messages.used-kit").replace("{gkit}", kit)));
					// Items that do not fit in the inventory are dropped at the player's feet.
					for (ItemStack left : p.getInventory().addItem(GiveKit.p(p, kit)).values())
						p.getWorld().dropItemNaturally(p.getLocation(), left);
					// The delay is recorded only after the items are handed out.
					Delay.addDelay(p, kit);
					p.closeInventory();
				} else {
					p.sendMessage(Core.clr(Core.plugin.getConfig().getString("messages.cooldown").replace("{gkit}", kit).replace("{cooldown}", Delay.getLeftDelay(p, kit))));
					p.closeInventory();
				}
			} else {
				p.sendMessage(Core.clr(Core.plugin.getConfig().getString("messages.no-perm").replace("{gkit}", kit)));
				p.closeInventory();
			}
		}
	}
	
	
	public static void open(Player p) {
		// The config gives rows, so a size of 3 opens a 27-slot menu.
		org.bukkit.inventory.Inventory inv = Bukkit.createInventory(null, Core.plugin.getConfig().getInt("inventory.size") * 9, Core.clr(Core.plugin.getConfig().getString("inventory.name")));
		FileConfiguration kits = Files.getKits();
		try {
			// The sound name must match a Sound constant. A missing or unknown name is caught and
			// logged, and the menu still opens.
			p.playSound(p.getLocation(), Sound.valueOf(Core.plugin.getConfig().getString("inventory.sounds.inventory-open")), 10, 1);
		} catch (Exception ex) {
			Core.plugin.getLogger().info("Failed to retrieve sound " + Core.plugin.getConfig().getString("inventory.sounds.inventory-open"));
		}
		// The root section's top-level keys are the kit names. With none, the player gets a
		// message and no menu opens.
		if (kits.getConfigurationSection("").getKeys(false).size() == 0) {
			p.sendMessage("§4No kits defined, create them using /gedit.");
			return;
		}
		for (String kit : kits.getConfigurationSection("").getKeys(false)) {
			ItemStack i;
			ItemMeta im;
			List<String> lore = new ArrayList<String>();
			if (p.hasPermission(Files.getKits().getString(kit + ".permission", "gkits.use." + kit))) {
				if (CanUse.p(p, kit)) {
					// The icon material is read by name, and its data value becomes the item's
					// damage value, e.g. 15.
					i = new ItemStack(Material.getMaterial(Files.getKits().getString(kit + ".display.available.material")), 1, (byte) Files.getKits().getInt(kit + ".display.available.data"));
					im = i.getItemMeta();
					im.setDisplayName(Core.clr(kits.getString(kit + ".display.available.name").replace("{gkit}", kit)));
					for (String s : kits.getStringList(kit + ".display.available.lore")) {
						lore.add(Core.clr(s));
					}
				} else {
					i = new ItemStack(Material.getMaterial(Files.getKits().getString(kit + ".display.cooldown.material")), 1, (byte) Files.getKits().getInt(kit + ".display.cooldown.data"));
					im = i.getItemMeta();
					// Only the cooldown variant fills {gkit} and {cooldown} in lore; the other
					// variants just apply colors.
					im.setDisplayName(Core.clr(kits.getString(kit + ".display.cooldown.name").replace("{gkit}", kit).replace("{cooldown}", Delay.getLeftDelay(p, kit))));
					for (String s : kits.getStringList(kit + ".display.cooldown.lore")) {
						lore.add(Core.clr(s.replace("{gkit}", kit).replace("{cooldown}", Delay.getLeftDelay(p, kit))));
					}
				}
			} else {
				i = new ItemStack(Material.getMaterial(Files.getKits().getString(kit + ".display.no-permission.material")), 1, (byte) Files.getKits().getInt(kit + ".display.no-permission.data"));
				im = i.getItemMeta();
				im.setDisplayName(Core.clr(kits.getString(kit + ".display.no-permission.name").replace("{gkit}", kit)));
				for (String s : kits.getStringList(kit + ".display.no-permission.lore")) {
					lore.add(Core.clr(s));
				}
			}
			// This must stay the last lore line, because the click handler reads the kit name from
			// it.
			lore.add(InvisibleString.create(kit));
			im.setLore(lore);
			i.setItemMeta(im);
			// A kit without a slot key lands in slot 0. When two kits share a slot, the later key
			// overwrites the earlier one.
			inv.setItem(kits.getInt(kit + ".slot"), i);
			p.openInventory(inv);
		}
	}

}
