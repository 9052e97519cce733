/*
 * Tests the tps command end to end. Core is enabled once, then each test dispatches "tps" through
 * the stub server and compares the joined text that the sender collected in a shared list. The
 * player senders record their messages, and they record performCommand calls as "/command" instead
 * of running them.
 */
package dev.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class TPSCommandTest {

	private static final List<String> sent = new ArrayList<>();

	@BeforeClass
	public static void enable() {
		new Core().onEnable();
	}

	private static String tps(CommandSender sender) {
		sent.clear();
		Bukkit.getServer().dispatchCommand(sender, "tps");
		return String.join("\n", sent);
	}

	private static Player player(boolean op) {
		return new Player("steve", op, 42) {
			@Override
			public void sendMessage(String message) {
				sent.add(message);
			}

			@Override
			public boolean performCommand(String command) {
				return sent.add("/" + command);
			}
		};
	}

	@Test
	public void playerGetsColouredTpsLagPingAndUptime() {
		assertTrue(tps(player(false)).startsWith("§7TPS: §a20.00\n§7Lag: §a0.0%\n"));
		// Setting the tick counter and the oldest tick time 20 s back makes the output drop to
		// about 5 TPS and 75% lag, shown in red (§4). Allowing 4.99 covers time that passes before
		// the command runs.
		Lag.TICK_COUNT = 101;
		Lag.TICKS[0] = System.currentTimeMillis() - 20000;
		assertTrue(tps(player(false)).matches("§7TPS: §4(4.99|5.00)\n§7Lag: §475.0%\n§7Ping: §f42ms\n§7Uptime: §f\\d+h \\d+m \\d+s"));
	}

	@Test
	public void operatorPerformsSpigotTpsAndConsoleGetsNothing() {
		assertEquals("/spigot:tps", tps(player(true)));
		// The lambda acts as a console-like sender, and the test requires it to receive no text at
		// all.
		assertEquals("", tps(sent::add));
	}

}
