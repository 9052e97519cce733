// Stand-in for Bukkit's ChatColor: turns alternate colour codes into section-sign codes.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

	public static String translateAlternateColorCodes(char code, String text) {
		// Unlike Bukkit, this leaves the letter after the code in its original case.
		return text.replaceAll(Pattern.quote(code + "") + "(?=(?i)[0-9a-fk-or])", "\u00a7");
	}

}
