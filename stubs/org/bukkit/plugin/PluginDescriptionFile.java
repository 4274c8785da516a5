// Stand-in for the Bukkit server API: what plugin.yml says of a plugin.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {
	private final YamlConfiguration yml = new YamlConfiguration();

	public PluginDescriptionFile(Reader in) throws InvalidConfigurationException {
		yml.load(in);
	}

	public String getName() {
		return yml.getString("name");
	}

	public String getVersion() {
		return yml.getString("version");
	}

	public String getMain() {
		return yml.getString("main");
	}

	/**
	 * Bukkit returns a map of command names to their properties; here it builds Command objects
	 * carrying only the aliases.
	 */
	public List<Command> getCommands() {
		List<Command> commands = new ArrayList<Command>();
		for (String name : yml.getConfigurationSection("commands").getKeys(false))
			commands.add(new Command(name, yml.getStringList("commands." + name + ".aliases")));
		return commands;
	}
}
