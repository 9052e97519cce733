// Stand-in for Bukkit's Player: a name, an operator flag and a ping.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private final int ping;

	public Player(String name, boolean op, int ping) {
		this.name = name;
		this.op = op;
		this.ping = ping;
	}

	public boolean isOp() {
		return op;
	}

	public int getPing() {
		return ping;
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	@Override
	public void sendMessage(String message) {
		// Prints the name and the message to standard output, instead of sending them to a
		// player's client.
		System.out.println(name + ": " + message);
	}

}
