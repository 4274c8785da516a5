package eltalor.GKits.Utils;

import java.io.File;
import java.io.IOException;

import eltalor.GKits.Core;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Files {
	
	private static File delayf;
	private static File kitsf;
	private static FileConfiguration delays;
	private static FileConfiguration kits;
	public static FileConfiguration getKits() {
		return kits;
	}
	
	public static FileConfiguration getDelay() {
		return delays;
	}
	
	/**
	 * Rereads both files from disk, replacing any unsaved changes held in memory. If either file
	 * cannot be read, both configurations in memory are kept and the error is thrown, so no save
	 * writes an empty file over it.
	 */
	public static void reloadConfigurations() {
		FileConfiguration k = new YamlConfiguration();
		FileConfiguration d = new YamlConfiguration();
		try {
			k.load(kitsf);
			d.load(delayf);
		} catch (IOException | InvalidConfigurationException e) {
			throw new IllegalStateException("Could not read kits.yml or delays.yml", e);
		}
		kits = k;
		delays = d;
	}
	
	/**
	 * Only "delay" and "kits" are recognised; any other name saves nothing.
	 */
	public static void save(String s) {
		if (s.equals("delay")) {
			try {
				delays.save(delayf);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (s.equals("kits")) {
			try {
				kits.save(kitsf);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Must run before any getter or save, because the file handles and configurations are unset
	 * until then.
	 */
	public static void try_creation() {
		File config_file = new File(Core.plugin.getDataFolder(), "config.yml");
		if (!config_file.exists()) {
			Core.plugin.saveDefaultConfig();
		}
		
		delayf = new File(Core.plugin.getDataFolder(), "delays.yml");
		kitsf = new File(Core.plugin.getDataFolder(), "kits.yml");
		if (!delayf.exists()) {
			// Makes sure the data folder exists before the bundled default file is copied in.
			delayf.getParentFile().mkdirs();
			Core.plugin.saveResource("delays.yml", false);
		}
		if (!kitsf.exists()) {
			kitsf.getParentFile().mkdirs();
			Core.plugin.saveResource("kits.yml", false);
		}
		// The plugin does not enable with an unreadable file, so nothing saves over it.
		reloadConfigurations();
	}
}
