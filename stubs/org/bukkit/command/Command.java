// Stand-in for the Bukkit server API: a command that plugin.yml declares.
package org.bukkit.command;

import java.util.List;

public class Command {
	private final String name;
	private final List<String> aliases;
	private CommandExecutor executor;

	public Command(String name, List<String> aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public boolean isCalled(String label) {
		return name.equalsIgnoreCase(label) || aliases.contains(label.toLowerCase());
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit's PluginCommand, a false result sends no usage message here.
		return executor.onCommand(sender, this, label, args);
	}
}
