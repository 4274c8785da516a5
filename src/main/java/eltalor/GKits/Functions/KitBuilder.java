/*
 * Turns a kit's stored content section into item stacks and runs its command entries for a real
 * player. The same entry format is written by Create.content, and previews call build with a null
 * player so that no commands run. Lore words such as %1-3% are replaced with a text chosen by a
 * random level from the config.
 */
package eltalor.GKits.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import eltalor.GKits.Core;
import eltalor.GKits.Utils.EnchantUtils;
import eltalor.GKits.Utils.Files;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitBuilder {
    public static ItemStack[] build(String kit, Player p) {
        // A null player means a preview: items are built but command entries are skipped.
        boolean launch = true;
        if (p == null) {
            launch = false;
        }
        List<ItemStack> items = new ArrayList<>();
        ConfigurationSection cs = Files.getKits().getConfigurationSection(kit + ".content");
        // A kit made from an empty inventory has no content section and gives no items.
        if (cs == null) {
            return new ItemStack[0];
        }
        List<String> lore = new ArrayList<>();
        // Entries are taken in the order of their keys; an entry holding a command produces no
        // item, so the array can be shorter than the number of entries.
        for (String s : cs.getKeys(false)) {
            if (cs.contains(s + ".command")) {
                if (launch) {
                    // The command runs from the console with %player% and %gkit% filled in.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cs.getString(s + ".command").replace("%player%", p.getName()).replace("%gkit%", kit));
                }
            } else {
                // The material name is matched through Material.matchMaterial, which also accepts
                // names in other letter cases.
                ItemStack i = new ItemStack(Material.matchMaterial(cs.getString(s + ".material")));
                if (cs.contains(s + ".amount")) {
                    i.setAmount(cs.getInt(s + ".amount"));
                }
                if (cs.contains(s + ".data")) {
                    i.setDurability((short) cs.getInt(s + ".data"));
                }

                ItemMeta im = i.getItemMeta();
                if (cs.contains(s + ".name")) {
                    im.setDisplayName(ChatColor.translateAlternateColorCodes('&', cs.getString(s + ".name")));
                }
                if (cs.contains(s + ".enchants")) {
                    for (String enchant : cs.getStringList(s + ".enchants")) {
                        // Entries are "NAME:level", for example "DAMAGE_ALL:3" gives the
                        // enchantment looked up by EnchantUtils at level 3; true allows levels
                        // above the normal maximum.
                        String[] split = enchant.split(":");
                        im.addEnchant(
                                EnchantUtils.argsToEnchant(split[0]),
                                Integer.parseInt(split[1]), true);
                    }
                }
                if (cs.contains(s + ".lore")) {
                    for (String line : cs.getStringList(s + ".lore")) {
                        int level = 0;
                        if (line.contains("%")) {
                            // The line is split on spaces and the last word both starting and
                            // ending with '%' is the one replaced.
                            String[] words = line.split(" ");
                            String range = null;
                            for (String word : words) {
                                if (word.startsWith("%") && word.endsWith("%")) {
                                    range = word;
                                }
                            }
                            // A line that has '%' but no word wrapped in percent signs is
                            // kept as written.
                            if (range != null) {
                                // For "%1-3%" the bounds are 1 and 3; a roll of 2 replaces the
                                // word with the config text at levels.2.
                                String[] bounds = range.replace("%", "").split("-");
                                int min = Integer.parseInt(bounds[0]);
                                int max = Integer.parseInt(bounds[1]);
                                level = getRandomNumberInRange(min, max);
                                line = line.replace(range, Core.plugin.getConfig().getString("levels." + level));
                            }
                        }
                        lore.add(ChatColor.translateAlternateColorCodes('&', line));
                    }
                }
                // Lore is set even when empty, giving every built item an empty lore list at
                // least.
                im.setLore(lore);
                i.setItemMeta(im);
                items.add(i);
                // The shared lore list is emptied so the next item starts without lines.
                lore.clear();
            }
        }
        return items.toArray(new ItemStack[0]);
    }

    private static int getRandomNumberInRange(int min, int max) {
        // A reversed range such as 5-2 yields level 1; a one-number range such as 5-5 gives 5.
        if (min > max) {
            return 1;
        }
        Random r = new Random();
        // For 2-4, nextInt(3) gives 0 to 2, shifted to 2 to 4; both ends are included.
        return r.nextInt(max - min + 1) + min;
    }
}
