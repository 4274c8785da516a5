// Stand-in for the Bukkit server API: the mouse button of a click in a window.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, RIGHT
}
