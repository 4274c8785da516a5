/*
 * Stores a new delay for an existing kit and saves the kits file.
 */
package eltalor.GKits.Functions;

import eltalor.GKits.Utils.Files;

public class SetDelay {

	public static void gkit(String gkit, int delay) {
		if (!Files.getKits().contains(gkit))
			return;
		Files.getKits().set(gkit + ".delay", delay);
		Files.save("kits");
	}
}
