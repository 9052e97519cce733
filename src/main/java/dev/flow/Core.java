/*
 * Bukkit plugin entry point: enabling writes the default config, starts the Lag sampler on every
 * tick after a 100-tick delay, and binds the tps command, while disabling saves the config.
 */
package dev.flow;

import dev.flow.command.TPSCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

	private static Core instance = null;

    public Core() {
        if (instance != null) {
            throw new IllegalStateException("Only one instance can run");
        }
        instance = this;
    }

    /**
     * Throws until the constructor has run, so classes that read config through it must not load
     * earlier.
     */
    public static Core getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Cannot use instance: instance might be null");
        }
        return instance;
    }

	@Override
	public void onEnable() {
		this.saveDefaultConfig();

		//Scheduler
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Lag(), 100, 1);

		//Commands
		this.getCommand("tps").setExecutor(new TPSCommand());
	}

	@Override
	public void onDisable() {
		this.saveConfig();
	}

}
