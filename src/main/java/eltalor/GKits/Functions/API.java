/*
 * Reports whether the kits file has an entry for the given name.
 */
package eltalor.GKits.Functions;

import eltalor.GKits.Utils.Files;

public class API {
	public static boolean isKit(String gkit) {
		if (Files.getKits().contains(gkit)) {
			return true;
		}
		return false;
	}
}
