/*
 * Drives the plugin end to end by feeding host lines as player Steve, then checking the open
 * window, the player's inventory, messages and sounds, the printed output and the YAML files on
 * disk. Kits are made with /gedit create from what the player holds, claimed with a left click in
 * the /gkit menu and previewed with a right click. Items the player still holds stay in their
 * slots, so claimed kit items land in later slots, which is why many checks read slot 1 or 2. Some
 * tests change Files.getKits() in memory between commands to add lore or command entries.
 */
package eltalor.GKits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import eltalor.GKits.Functions.API;
import eltalor.GKits.Functions.ShowPreview;
import eltalor.GKits.Utils.Files;

import org.bukkit.Host;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test enables the plugin in the stand-in host, in a fresh data folder, and acts as player Steve.
 */
class GKitsTest {
	/**
	 * JUnit makes a new empty directory for each test, so kits.yml and delays.yml never carry over
	 * from one test to the next.
	 */
	@TempDir
	File folder;
	/**
	 * The player that the latest Host.start brought online; a restart replaces it, so a test that
	 * restarts must reassign it.
	 */
	Player p;

	@BeforeEach
	void enable() throws Exception {
		// Starting the host enables the plugin in the temp folder, which writes config.yml,
		// kits.yml and delays.yml there, as the first test checks.
		p = Host.start(folder, "Steve");
	}

	/**
	 * Lines run in order, so each one sees what the earlier ones left behind, such as a granted
	 * permission or an open window.
	 */
	void run(String... lines) {
		for (String line : lines)
			Host.handle(p, line);
	}

	ItemStack slot(int raw) {
		// Reads a raw slot of the window the player has open; with no window open this throws a
		// NullPointerException.
		return p.getOpenInventory().getItem(raw);
	}

	@Test
	void enablesAndTheMenuShowsACreatedKit() throws Exception {
		for (String name : new String[] { "config.yml", "kits.yml", "delays.yml" })
			assertTrue(new File(folder, name).isFile(), name);
		// The given sword lands in inventory slot 0, and create stores it as the kit's content
		// before /gkit opens the menu.
		run("perm gkits.edit", "give DIAMOND_SWORD 1", "/gedit create starter", "/gkit");
		assertEquals("§8Kits", p.getOpenInventory().getTopInventory().getName());
		// 27 slots make three rows of nine.
		assertEquals(27, p.getOpenInventory().getTopInventory().getSize());
		assertEquals("§cstarter", slot(0).getItemMeta().getDisplayName());
		// a restart keeps the files and counts the kit in them
		p = Host.start(folder, "Steve");
		assertEquals(1, Core.kits);
		run("perm gkits.use.starter", "/gkit");
		// With gkits.use.starter granted and no delay, the icon shows the available lore; its last
		// line is the kit name with a colour character before each letter.
		assertEquals(Arrays.asList("§7§lSTATUS §aAVAILABLE", "§cYou can use this kit now.", "§s§t§a§r§t§e§r"), slot(0).getItemMeta().getLore());
	}

	@Test
	void loreReadsAsWrittenInTheMenuAndOnClaimedItems() {
		run("perm gkits.edit", "give DIAMOND_SWORD 1", "/gedit create starter", "/gkit");
		// Without gkits.use.starter, the second lore line says the kit is locked.
		assertEquals("§cYou haven't unlocked this kit yet!", slot(0).getItemMeta().getLore().get(1));
		// This changes only the loaded kits config, which the claim reads from; content key 1 is
		// the sword taken from slot 0.
		Files.getKits().set("starter.content.1.lore", Arrays.asList("&7+50% speed", "&7Power %5-5%"));
		run("perm gkits.use.starter", "/gkit", "click 0");
		// The claimed sword lands in slot 1 because slot 0 still holds the given one; &-codes come
		// out as § codes and the %5-5% placeholder as V.
		assertEquals(Arrays.asList("§7+50% speed", "§7Power V"), p.getInventory().getItem(1).getItemMeta().getLore());
	}

	@Test
	void editorChangesTheContentAndTheIcon() {
		// After click 11 in the editor, raw slot 0 shows the kit's saved sword.
		run("perm gkits.edit", "perm gkits.use.starter", "give DIAMOND_SWORD 1", "/gedit create starter", "/gedit edit starter", "click 11");
		assertEquals(Material.DIAMOND_SWORD, slot(0).getType());
		// Host.click reports whether a listener cancelled the click, so true means the filler in
		// slot 44 cannot be taken.
		assertTrue(Host.click(p, 44, ClickType.LEFT), "filler pane locked");
		// BOW and 16 ARROW go into raw slots 0 and 1 and click 42 keeps them; click 15 in the
		// reopened editor leads to a window whose slot 10 holds a glass pane.
		run("place 0 BOW", "place 1 ARROW 16", "click 42", "/gedit edit starter", "click 15");
		assertEquals(Material.STAINED_GLASS_PANE, slot(10).getType());
		// A DIAMOND placed in slot 12 followed by click 15 becomes the kit's icon in the menu.
		run("place 12 DIAMOND", "click 15", "/gkit");
		assertEquals(Material.DIAMOND, slot(0).getType());
		run("click 0");
		// Slot 0 still holds the original sword, so the new content fills slots 1 and 2: the bow
		// first, then the 16 arrows.
		assertEquals(Material.BOW, p.getInventory().getItem(1).getType());
		assertEquals(16, p.getInventory().getItem(2).getAmount());
	}

	// What the host prints while the lines run: the console's messages and the commands it runs.
	String output(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Output is captured as UTF-8 so § characters survive; the finally block restores
		// System.out even if a line throws, or later output would go into this buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			run(lines);
		} finally {
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	String last() {
		// Returns the last message the player was sent; this throws when nothing has been sent
		// yet.
		return p.messages.get(p.messages.size() - 1);
	}

	@Test
	void helpAndRefusals() throws Exception {
		// The console is not a Player, so both commands send the refusal, which the console prints
		// with a [to console] prefix.
		assertTrue(output("console gedit", "console gkit").contains("[to console] This command can only be executed by player."));
		run("/gedit create starter");
		// Without gkits.edit, even create is refused.
		assertEquals("§4You don't have permissions to use gkits editor.", last());
		run("perm gkits.edit", "/gedit");
		// /gedit alone sends help; the eighth message from the end holds the version line.
		assertTrue(p.messages.get(p.messages.size() - 8).contains("(Version: §c1.0§f)"));
		run("/gedit create starter", "/gedit create starter");
		// A second create with the same name is refused.
		assertEquals("§cGKits> §fGKit with name §cstarter§f already exists.", last());
		// Every subcommand that names a kit gives the same answer when the kit does not exist,
		// including reset with a real player name.
		for (String line : new String[] { "/gedit edit nope", "/gedit setpermission nope x", "/gedit setdelay nope 5", "/gedit reset Steve nope" }) {
			run(line);
			assertEquals("§cGKits> §fCouldn't find a GKit with that name.", last(), line);
		}
	}

	@Test
	void createSavesTheInventoryAsTheKit() throws Exception {
		run("perm gkits.edit", "give IRON_SWORD 1");
		ItemStack sword = p.getInventory().getItem(0);
		ItemMeta meta = sword.getItemMeta();
		// The name, the lore and a level 3 DAMAGE_ALL enchant are what create must write to
		// kits.yml.
		meta.setDisplayName("§bBlade");
		meta.setLore(Arrays.asList("§7sharp"));
		meta.addEnchant(Enchantment.DAMAGE_ALL, 3, true);
		sword.setItemMeta(meta);
		run("/gedit create starter");
		// A fresh configuration loaded from disk proves that create saved the file and did not
		// only change memory.
		YamlConfiguration kits = new YamlConfiguration();
		kits.load(new File(folder, "kits.yml"));
		assertEquals("IRON_SWORD", kits.getString("starter.content.1.material"));
		// § colour codes are stored as &, and enchants are stored as NAME:level.
		assertEquals("&bBlade", kits.getString("starter.content.1.name"));
		assertEquals(Arrays.asList("&7sharp"), kits.getStringList("starter.content.1.lore"));
		assertEquals(Arrays.asList("DAMAGE_ALL:3"), kits.getStringList("starter.content.1.enchants"));
		// With no options given, a kit gets the permission gkits.use.<name> and a delay of 0.
		assertEquals("gkits.use.starter", kits.getString("starter.permission"));
		assertEquals(0, kits.getInt("starter.delay"));
		run("perm gkits.use.starter", "/gkit", "click 0");
		assertEquals("§bBlade", p.getInventory().getItem(1).getItemMeta().getDisplayName());
		assertEquals(3, p.getInventory().getItem(1).getEnchantments().get(Enchantment.DAMAGE_ALL).intValue());
		// what does not fit in a full inventory is dropped, not lost
		for (int i = 2; i < 36; i++)
			run("give BREAD 1");
		// The sword sits in slot 0, the blade in 1 and BREAD in 2 to 35, so all 36 slots are full;
		// the next claimed sword cannot be added and goes to World.dropItemNaturally.
		assertTrue(output("/gkit", "click 0").contains("[dropped at Steve's feet] IRON_SWORD x1"));
	}

	@Test
	void cooldownBlocksUntilTheDelayIsOverOrReset() {
		// With delay 0 the kit can be claimed twice in a row, and the second claim still succeeds.
		run("perm gkits.edit", "perm gkits.use.starter", "give BREAD 1", "/gedit create starter", "/gkit", "click 0", "/gkit", "click 0");
		assertEquals("§aYou received the kit §fstarter§a.", last());
		// After setdelay 60, one claim starts the cooldown, and the reopened menu shows the icon
		// with data value 4.
		run("/gedit setdelay starter 60", "/gkit", "click 0", "/gkit");
		assertEquals(4, slot(0).getDurability());
		run("click 0");
		// A claim during the cooldown is refused with the time left, which here starts at 0h.
		assertTrue(last().startsWith("§cYou can use §fstarter§c again in §f0h "), last());
		// reset clears Steve's cooldown for starter, so the next claim succeeds at once.
		run("/gedit reset Steve starter", "/gkit", "click 0");
		assertEquals("§aYou received the kit §fstarter§a.", last());
	}

	@Test
	void permissionNodeDecidesWhoClaims() {
		// setpermission replaces the node, so gkits.use.starter alone no longer counts and the
		// icon shows data value 14.
		run("perm gkits.edit", "give BREAD 1", "/gedit create starter", "/gedit setpermission starter kits.basic", "perm gkits.use.starter", "/gkit");
		assertEquals(14, slot(0).getDurability());
		run("click 0");
		assertEquals("§cYou have no permission to use §fstarter§c.", last());
		// Once kits.basic is granted, the icon switches to data value 5 and the claim goes
		// through.
		run("perm kits.basic", "/gkit");
		assertEquals(5, slot(0).getDurability());
		run("click 0");
		assertEquals("§aYou received the kit §fstarter§a.", last());
	}

	@Test
	void commandEntriesRunOnClaimButNotInThePreview() throws Exception {
		run("perm gkits.edit", "perm gkits.use.starter", "give BREAD 2", "/gedit create starter");
		// give BREAD 2 made one stack in slot 0, stored as content.1, so the command entry goes in
		// as content.2; %player% and %gkit% are filled in at claim time.
		Files.getKits().set("starter.content.2.command", "say %player% got %gkit%");
		// A right click only previews, so the console runs no command.
		assertFalse(output("/gkit", "rclick 0").contains("[console runs]"));
		assertEquals("§cPREVIEWING: §fstarter", p.getOpenInventory().getTopInventory().getName());
		assertEquals(Material.BREAD, slot(0).getType());
		// Clicks in the preview are cancelled, so nothing can be taken out.
		assertTrue(Host.click(p, 0, ClickType.LEFT), "preview is read-only");
		assertTrue(output("/gkit", "click 0").contains("[console runs] /say Steve got starter"));
		assertEquals(Material.BREAD, p.getInventory().getItem(1).getType());
		// Slot 0 keeps the original bread and the kit's bread goes to slot 1; the command entry
		// adds no item, so slot 2 stays empty.
		assertNull(p.getInventory().getItem(2));
	}

	@Test
	void customCommandOpensTheMenu() {
		// With no kits created yet, /kits sends a hint instead of opening a menu.
		run("/kits");
		assertEquals("§4No kits defined, create them using /gedit.", last());
		run("perm gkits.edit", "/gedit create starter", "/kits");
		assertEquals("§8Kits", p.getOpenInventory().getTopInventory().getName());
		assertEquals(Sound.BLOCK_CHEST_OPEN, p.sounds.get(1));
		// The host's dispatcher answers names the plugin does not register with Unknown command,
		// so this reply never appearing shows /kits was handled.
		assertFalse(p.messages.toString().contains("Unknown command"));
		// a kit made from an empty inventory previews and claims as no items
		run("rclick 0");
		assertEquals("§cPREVIEWING: §fstarter", p.getOpenInventory().getTopInventory().getName());
		run("perm gkits.use.starter", "/kits", "click 0");
		// Claiming a kit with no items still plays ENTITY_PLAYER_LEVELUP as the last sound.
		assertEquals(Sound.ENTITY_PLAYER_LEVELUP, p.sounds.get(p.sounds.size() - 1));
	}

	@Test
	void reloadReadsTheFilesAgain() throws Exception {
		// Writing kits.yml behind the plugin's back changes nothing until a reload.
		java.nio.file.Files.write(new File(folder, "kits.yml").toPath(), "extra:\n  delay: 0\n".getBytes("UTF-8"));
		assertFalse(API.isKit("extra"));
		run("perm gkits.edit", "/gedit reload");
		assertTrue(API.isKit("extra"));
		// an unreadable file is not replaced by an empty one, on reload or at the start
		java.nio.file.Files.write(new File(folder, "kits.yml").toPath(), "bad: [\n".getBytes("UTF-8"));
		// A kits.yml that does not parse makes the reload throw IllegalStateException.
		assertThrows(IllegalStateException.class, () -> run("/gedit reload"));
		run("/gedit create more");
		// The later create saves the kits still held in memory, extra included, over the broken
		// file, so the file again starts with extra:.
		assertTrue(new String(java.nio.file.Files.readAllBytes(new File(folder, "kits.yml").toPath()), "UTF-8").startsWith("extra:"));
		java.nio.file.Files.write(new File(folder, "delays.yml").toPath(), "bad: [\n".getBytes("UTF-8"));
		// A delays.yml that does not parse makes the start itself throw.
		assertThrows(IllegalStateException.class, () -> Host.start(folder, "Steve"));
	}

	@Test
	void showPreviewOpensAReadOnlyWindow() {
		run("give BOW 1", "perm gkits.edit", "/gedit create starter");
		// Called directly, ShowPreview titles the window with the name and Preview, unlike the
		// PREVIEWING: title the menu uses.
		ShowPreview.forPlayer(p, "starter");
		assertEquals("§cstarter Preview§6", p.getOpenInventory().getTopInventory().getName());
		assertEquals(Material.BOW, slot(0).getType());
		// true means the listener also cancels clicks in this window.
		assertTrue(Host.click(p, 0, ClickType.LEFT));
	}
}
