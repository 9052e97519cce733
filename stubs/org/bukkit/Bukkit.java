// Stand-in for the Bukkit server: one server thread ticking every 50 ms, the plug-ins' commands, and the start.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static final Bukkit server = new Bukkit();

	public final Map<String, Command> commands = new HashMap<>();
	private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// The period is taken as a fixed 50 ms of wall time per tick, whereas Bukkit runs sync
		// tasks on server ticks, which slow down under lag.
		thread.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
		// Every task gets id 0 here, whereas Bukkit returns a distinct id for each task.
		return 0;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private void call(Runnable task) throws Exception {
		thread.submit(task).get();
	}

	public static void main(String[] operators) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		server.call(plugin::onEnable);
		CommandSender console = System.out::println;
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String line = input.nextLine();
			boolean fromConsole = line.startsWith("console ");
			String[] words = line.split(" ", fromConsole ? 2 : 3);
			CommandSender sender = fromConsole ? console
					: new Player(words[0], List.of(operators).contains(words[0]), Integer.parseInt(words[1]));
			server.call(() -> server.dispatchCommand(sender, words[words.length - 1]));
		}
		server.call(plugin::onDisable);
		server.thread.shutdown();
	}

}
