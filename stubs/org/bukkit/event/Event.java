// Stand-in for the Bukkit server API: an event that handlers may cancel.
package org.bukkit.event;

public class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
