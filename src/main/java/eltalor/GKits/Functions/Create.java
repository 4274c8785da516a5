/*
 * Writes a new kit into the kits file: fixed slot, delay, permission and display defaults for the
 * no-permission, cooldown and available states. It then adds the player's inventory as the kit
 * content and saves the file. The content writer is also public, so other code can replace a kit's
 * items without touching its settings.
 */
package eltalor.GKits.Functions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import eltalor.GKits.Utils.Files;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Create {
	/**
	 * Builds the defaults for one kit name and saves; an existing entry of the same name would be
	 * overwritten key by key.
	 */
	public static void gkit(Player p, String gkit, int slot) {
		// The slot stored is the count of kits before this one, so kits fill slots 0, 1, 2, ...;
		// the slot argument is not read.
		Files.getKits().set(gkit + ".slot", Files.getKits().getConfigurationSection("").getKeys(false).size());
		Files.getKits().set(gkit + ".delay", 0);
		Files.getKits().set(gkit + ".display.no-permission.material", "STAINED_GLASS_PANE");
		Files.getKits().set(gkit + ".display.cooldown.material", "STAINED_GLASS_PANE");
		Files.getKits().set(gkit + ".display.available.material", "STAINED_GLASS_PANE");
		Files.getKits().set(gkit + ".display.no-permission.data", 14);
		Files.getKits().set(gkit + ".display.available.data", 5);
		Files.getKits().set(gkit + ".display.cooldown.data", 4);
		Files.getKits().set(gkit + ".display.no-permission.name", "&c{gkit}");
		Files.getKits().set(gkit + ".display.cooldown.name", "&e{gkit}");
		Files.getKits().set(gkit + ".display.available.name", "&a{gkit}");
		Files.getKits().set(gkit + ".display.no-permission.lore", Arrays.asList("&7&lSTATUS &cNot unlocked", "&cYou haven't unlocked this kit yet!"));
		Files.getKits().set(gkit + ".display.cooldown.lore", Arrays.asList("&7&lSTATUS &eON COOLDOWN", "&c{cooldown}&f left until you can use this gkit."));
		Files.getKits().set(gkit + ".display.available.lore", Arrays.asList("&7&lSTATUS &aAVAILABLE", "&cYou can use this kit now."));
		// The default permission node is the kit name appended to gkits.use.
		Files.getKits().set(gkit + ".permission", "gkits.use." + gkit);

		// Save contents
		content(gkit, p.getInventory().getContents());
		Files.save("kits");
	}

	/**
	 * Writes the non-null items as the kit's content entries 1, 2, ..., in place of the old ones;
	 * the callers save the file.
	 */
	public static void content(String gkit, ItemStack[] items) {
		// Clearing the section first stops old entries with higher numbers from surviving a
		// shorter item list.
		Files.getKits().set(gkit + ".content", null);
		int i = 1;
		for (ItemStack item : items) {
			if (item != null) {
				// The material is stored as its enum name, which KitBuilder reads back with
				// Material.matchMaterial.
				Files.getKits().set(gkit + ".content." + i + ".material", item.getType() + "");
				Files.getKits().set(gkit + ".content." + i + ".data", item.getDurability());
				Files.getKits().set(gkit + ".content." + i + ".amount", item.getAmount());
				if (item.hasItemMeta()) {
					ItemMeta im = item.getItemMeta();
					if (im.hasDisplayName()) {
						// Section signs are turned back into '&' so the stored text matches the
						// format KitBuilder translates.
						Files.getKits().set(gkit + ".content." + i + ".name", im.getDisplayName().replace("§", "&"));
					}
					if (im.hasLore()) {
						List<String> lore = new ArrayList<>();
						for (String s : im.getLore()) {
							lore.add(s.replace("§", "&"));
						}
						Files.getKits().set(gkit + ".content." + i + ".lore", lore);
					}
					if (item.getEnchantments().size() > 0) {
						List<String> enchants = new ArrayList<>();
						for (Map.Entry<Enchantment, Integer> entry : item.getEnchantments().entrySet()) {
							// Each enchantment is stored as "NAME:level", the form KitBuilder
							// splits on the colon.
							enchants.add(entry.getKey().getName() + ":" + entry.getValue());
						}
						Files.getKits().set(gkit + ".content." + i + ".enchants", enchants);
					}
				}
				// The counter moves only for non-null items, so the keys stay 1, 2, 3 with no gaps
				// for empty slots.
				i++;
			}
		}
	}
}
