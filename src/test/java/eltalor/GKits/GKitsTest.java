package eltalor.GKits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import eltalor.GKits.Utils.Files;

import org.bukkit.Host;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test enables the plugin in the stand-in host, in a fresh data folder, and acts as player Steve.
 */
class GKitsTest {
	@TempDir
	File folder;
	Player p;

	@BeforeEach
	void enable() throws Exception {
		p = Host.start(folder, "Steve");
	}

	void run(String... lines) {
		for (String line : lines)
			Host.handle(p, line);
	}

	ItemStack slot(int raw) {
		return p.getOpenInventory().getItem(raw);
	}

	@Test
	void enablesAndTheMenuShowsACreatedKit() throws Exception {
		for (String name : new String[] { "config.yml", "kits.yml", "delays.yml" })
			assertTrue(new File(folder, name).isFile(), name);
		run("perm gkits.edit", "give DIAMOND_SWORD 1", "/gedit create starter", "/gkit");
		assertEquals("§8Kits", p.getOpenInventory().getTopInventory().getName());
		assertEquals(27, p.getOpenInventory().getTopInventory().getSize());
		assertEquals("§cstarter", slot(0).getItemMeta().getDisplayName());
		// a restart keeps the files and counts the kit in them
		p = Host.start(folder, "Steve");
		assertEquals(1, Core.kits);
		run("perm gkits.use.starter", "/gkit");
		assertEquals(Arrays.asList("§7§lSTATUS §aAVAILABLE", "§cYou can use this kit now.", "§s§t§a§r§t§e§r"), slot(0).getItemMeta().getLore());
	}

	@Test
	void loreReadsAsWrittenInTheMenuAndOnClaimedItems() {
		run("perm gkits.edit", "give DIAMOND_SWORD 1", "/gedit create starter", "/gkit");
		assertEquals("§cYou haven't unlocked this kit yet!", slot(0).getItemMeta().getLore().get(1));
		Files.getKits().set("starter.content.1.lore", Arrays.asList("&7+50% speed", "&7Power %5-5%"));
		run("perm gkits.use.starter", "/gkit", "click 0");
		assertEquals(Arrays.asList("§7+50% speed", "§7Power V"), p.getInventory().getItem(1).getItemMeta().getLore());
	}

	@Test
	void editorChangesTheContentAndTheIcon() {
		run("perm gkits.edit", "perm gkits.use.starter", "give DIAMOND_SWORD 1", "/gedit create starter", "/gedit edit starter", "click 11");
		assertEquals(Material.DIAMOND_SWORD, slot(0).getType());
		assertTrue(Host.click(p, 44, ClickType.LEFT), "filler pane locked");
		run("place 0 BOW", "place 1 ARROW 16", "click 42", "/gedit edit starter", "click 15");
		assertEquals(Material.STAINED_GLASS_PANE, slot(10).getType());
		run("place 12 DIAMOND", "click 15", "/gkit");
		assertEquals(Material.DIAMOND, slot(0).getType());
		run("click 0");
		assertEquals(Material.BOW, p.getInventory().getItem(1).getType());
		assertEquals(16, p.getInventory().getItem(2).getAmount());
	}
}
