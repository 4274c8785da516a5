/*
 * Intercepts every player command and, when the whole message equals the configured custom command
 * (ignoring case), cancels it and opens the kits inventory instead.
 */
package eltalor.GKits.Listeners;

import eltalor.GKits.Core;
import eltalor.GKits.Interactions.Inventory;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CustomCommand implements Listener {
	@EventHandler
	public void onGKitsAliasRun(PlayerCommandPreprocessEvent e) {
		if (e.getMessage().equalsIgnoreCase(Core.plugin.getConfig().getString("inventory.custom-command"))) {
			e.setCancelled(true);
			Inventory.open(e.getPlayer());
		}

	}
}
