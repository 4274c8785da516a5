/*
 * Sets the permission node an existing kit requires, then saves the kits file.
 */
package eltalor.GKits.Functions;

import eltalor.GKits.Utils.Files;

public class SetPermission {

	public static void gkit(String perm, String gkit) {
		if (!Files.getKits().contains(gkit))
			return;
		Files.getKits().set(gkit + ".permission", perm);
		Files.save("kits");
	}
}
