// Stand-in for the Bukkit server API: the sounds the default config names.
package org.bukkit;

public enum Sound {
	BLOCK_CHEST_OPEN, ENTITY_PLAYER_LEVELUP
}
