/*
 * Static helpers: turn '&' colour codes into chat colours for one line or a list, read a player's
 * ping, and show the JVM's uptime.
 */
package dev.flow.utils;

import java.lang.management.ManagementFactory;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {

	public static String format(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	public static List<String> format(List<String> messages) {
		return messages.stream().map(Utils::format).collect(Collectors.toList());
	}

	public static int getPlayerPing(Player player) {
		return player.getPing();
	}

	public static String getUptime(long now) {
		long seconds = (now - ManagementFactory.getRuntimeMXBean().getStartTime()) / 1000;
		// For example, 3725 s gives 3725/3600 = 1h, 3725/60%60 = 2m and 3725%60 = 5s; hours never
		// wrap into days.
		return seconds / 3600 + "h " + seconds / 60 % 60 + "m " + seconds % 60 + "s";
	}

}
