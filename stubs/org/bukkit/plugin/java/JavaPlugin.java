// Stand-in for the Bukkit server API: the base of a plugin's main class, given its description and data folder by Host.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private List<Command> commands;
	private FileConfiguration config;

	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.commands = description.getCommands();
	}

	public void onEnable() {
	}

	public Command getCommand(String name) {
		for (Command c : commands)
			if (c.isCalled(name))
				return c;
		return null;
	}

	/**
	 * Unlike Bukkit, the jar's config.yml is not set as defaults, and a missing file is logged as
	 * an error instead of being skipped quietly.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			try {
				config.load(new File(dataFolder, "config.yml"));
			} catch (Exception e) {
				getLogger().log(Level.SEVERE, "Cannot load config.yml", e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	public void saveResource(String name, boolean replace) {
		File out = new File(dataFolder, name);
		// Bukkit logs a warning here that the file already exists.
		if (out.exists() && !replace)
			return;
		out.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
			if (in == null)
				throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
			Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (java.io.IOException e) {
			getLogger().log(Level.SEVERE, "Could not save " + name, e);
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
}
