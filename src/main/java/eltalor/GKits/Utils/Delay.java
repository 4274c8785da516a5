/*
 * Tracks per-player kit cooldowns in delays.yml under "<uuid>.<kit>" as the epoch-millisecond time
 * of next use, saving the file after each change.
 */
package eltalor.GKits.Utils;

import org.bukkit.entity.Player;

public class Delay {
	public static String getLeftDelay(Player p, String kit) {
		long timern = System.currentTimeMillis();
		long next_use = Files.getDelay().getLong(p.getUniqueId() + "." + kit);
		// For example, 3,725,000 ms left gives 3725 s, which is shown as 1h 2m 5s.
		int totalSeconds = (int) ((next_use - timern) / 1000);	
		int seconds = totalSeconds % 60;
		int totalMinutes = totalSeconds / 60;
		int minutes = totalMinutes % 60;
		int hours = totalMinutes / 60;
		return hours + "h " + minutes + "m " + seconds + "s";
	}
	public static void resetDelay(Player p, String kit) {
		if (!Files.getKits().contains(kit)) return;
		Files.getDelay().set(p.getUniqueId() + "." + kit, 0);
		Files.save("delay");
	}
	public static void addDelay(Player p, String kit) {
		long delay = Files.getKits().getInt(kit + ".delay");
		// The kit delay is in seconds, and the current time is cut to whole seconds before both
		// are converted back to milliseconds.
		long timern = System.currentTimeMillis() / 1000;
		Files.getDelay().set(p.getUniqueId() + "." + kit, (delay + timern) * 1000);
		Files.save("delay");
	}
}
