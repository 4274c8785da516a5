/*
 * Hides text by putting the colour char before each character, so "ab" becomes "§a§b"; undo strips
 * them.
 */
package eltalor.GKits.Utils;

import org.bukkit.ChatColor;

public class InvisibleString {
	public static String create(String s) {
		String hidden = "";
		for (char c : s.toCharArray()) hidden += ChatColor.COLOR_CHAR + "" + c;
		return hidden;
	}
	
	public static String undo(String s) {
		s = s.replace(ChatColor.COLOR_CHAR + "", "");
		return s;
	}
}
