/*
 * Handles the kit editor command for players holding the gkits.edit permission, choosing a
 * sub-command by the first argument and the argument count. Each branch first checks the kit
 * exists through API.isKit and then hands the work to Create, MainEditor, SetPermission, SetDelay,
 * Delay or Files, reporting back in chat. Any shape of arguments that matches no branch shows the
 * help text. Every path returns true, so the server never prints the command's usage line.
 */
package eltalor.GKits.Commands;

import eltalor.GKits.Core;
import eltalor.GKits.Functions.API;
import eltalor.GKits.Functions.Create;
import eltalor.GKits.Functions.MainEditor;
import eltalor.GKits.Functions.SetDelay;
import eltalor.GKits.Functions.SetPermission;
import eltalor.GKits.Utils.Delay;
import eltalor.GKits.Utils.Files;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GKitEdit implements CommandExecutor {
	/**
	 * Prints the list of sub-commands, framed by blank lines, with the plugin version and user id
	 * in the header.
	 */
	private void sendHelp(Player p) {
		p.sendMessage(" ");
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cGKits> &f(Version: &c" + Core.plugin.getDescription().getVersion() + "&f) (Author: &cHalvorn&f) &f(User: &c" + Core.uid + "&f)"));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/gedit create <gkit>&f &f- Create a GKit"));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&m/gedit edit <gkit>&f &f- Edit an existing GKit &4(temp. removed)"));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/gedit reload &f- Reload all configurations"));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/gedit setpermission <gkit> <permission node>&f - Change the permission of a specified GKit"));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/gedit setdelay <gkit> <seconds>&f &f- Set delay (cooldown) for GKit"));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/gedit reset <online player> <gkit> &f- Reset delay of GKit for a player"));
		p.sendMessage(" ");
	}

	/**
	 * Console and other non-player senders are refused before any argument is read.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("gkits.edit")) {
				// With no arguments the help is shown, so args[0] below is always present.
				if (args.length == 0) {
					sendHelp(p);
					return true;
				}
				String arg = args[0];
				// Reload is only matched with exactly one argument; "reload x" falls through to
				// the help.
				if (args.length == 1 && (arg.equalsIgnoreCase("reload"))) {
					Files.reloadConfigurations();
					p.sendMessage(Core.clr("&cGKits> &fconfiguration reloaded"));
					return true;
				}
				if (args.length == 2) {
					if (arg.equalsIgnoreCase("create")) {
						if (API.isKit(args[1]) == true) {
							p.sendMessage(Core.clr("&cGKits> &fGKit with name &c" + args[1] + "&f already exists."));
							return true;
						}
						// The counter is passed as a slot, but Create works out the stored slot
						// itself; the counter is bumped only after the kit is written.
						Create.gkit(p, args[1], Core.kits + 1);
						Core.kits++;
						String msg = "&cGKits> &fCreated gkit &c" + args[1] + "&f with your inventory content";
						p.sendMessage(Core.clr(msg));
						return true;
					}
					if (arg.equalsIgnoreCase("edit")) {
						if (API.isKit(args[1]) == false) {
							p.sendMessage(Core.clr("&cGKits> &fCouldn't find a GKit with that name."));
							return true;
						}
						// Now open GUI
						MainEditor.open(p, args[1]);
						// The message is sent after the editor inventory has been opened.
						String msg = "&cGKits> &fNow editing &c" + args[1] + "&f gkit.";
						p.sendMessage(Core.clr(msg));
						return true;
					}
					sendHelp(p);
					return true;
				} else if (args.length == 3) {
					if (arg.equalsIgnoreCase("setpermission")) {
						if (API.isKit(args[1]) == false) {
							p.sendMessage(Core.clr("&cGKits> &fCouldn't find a GKit with that name."));
							return true;
						}
						// SetPermission takes the permission node first and the kit name second,
						// the reverse of the command's argument order.
						SetPermission.gkit(args[2], args[1]);
						String msg = "&cGKits> &fSet permission for GKit &c" + args[1] + " &fto &c" + args[2];
						p.sendMessage(Core.clr(msg));
						return true;
					} else if (arg.equalsIgnoreCase("setdelay")) {
						if (API.isKit(args[1]) == false) {
							p.sendMessage(Core.clr("&cGKits> &fCouldn't find a GKit with that name."));
							return true;
						}
						// A seconds value that is not a number shows the help, and nothing is saved.
						try {
							SetDelay.gkit(args[1], Integer.parseInt(args[2]));
						} catch (NumberFormatException ex) {
							sendHelp(p);
							return true;
						}
						String msg = "&cGKits> &fSet delay for GKit &c" + args[1] + " &fto &c" + args[2] + " seconds&f.";
						p.sendMessage(Core.clr(msg));
						return true;
					} else if (arg.equalsIgnoreCase("reset")) {
						// Here the player comes first and the kit second, so the kit name is
						// args[2].
						if (API.isKit(args[2]) == false) {
							p.sendMessage(Core.clr("&cGKits> &fCouldn't find a GKit with that name."));
							return true;
						}
						// Bukkit.getPlayer finds only online players; an unknown or offline name
						// returns silently with no message.
						Player t = Bukkit.getPlayer(args[1]);
						if (t != null) {
							Delay.resetDelay(t, args[2]);
							String msg = "&cGKits> &fReset kit &c" + args[2] + "&f cooldown for player &c" + args[1];
							p.sendMessage(Core.clr(msg));
							return true;
						}
						return true;
					}
					// A three-argument command with an unknown first word falls back to the help.
					sendHelp(p);
					return true;
				} else {
					sendHelp(p);
					return true;
				}
			} else {
				// The message uses a raw section-sign color code instead of Core.clr.
				p.sendMessage("§4You don't have permissions to use gkits editor.");
				return true;
			}
		} else {
			sender.sendMessage("This command can only be executed by player.");
			return true;
		}
	}
}
