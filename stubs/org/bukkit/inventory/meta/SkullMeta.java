// Stand-in for the Bukkit server API: the meta of a head, which has an owner.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	/**
	 * Takes a name of any length; Bukkit refuses over-long names.
	 */
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
