// Stand-in for the Bukkit server API: a place in a world, which the stand-in has none of.
package org.bukkit;

/**
 * Holds nothing; Bukkit's Location has a world and coordinates.
 */
public class Location {
}
