// Stand-in for the Bukkit server API: chat colour codes.
package org.bukkit;

public class ChatColor {
	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	public static String translateAlternateColorCodes(char alt, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == alt && CODES.indexOf(c[i + 1]) >= 0) {
				c[i] = COLOR_CHAR;
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)" + COLOR_CHAR + "[0-9A-FK-OR]", "");
	}
}
