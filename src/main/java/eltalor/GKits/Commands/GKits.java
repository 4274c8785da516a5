/*
 * Runs the /gkit command: a Player sender gets the kits menu from Inventory.open, while any other
 * sender, such as the console, gets only a refusal message.
 */
package eltalor.GKits.Commands;

import eltalor.GKits.Interactions.Inventory;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /gkit: a player gets the kits menu.
 */
public class GKits implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Inventory.open((Player) sender);
		} else {
			sender.sendMessage("This command can only be executed by player.");
		}
		// Returning true in both cases means Bukkit never adds the command's usage text.
		return true;
	}
}
