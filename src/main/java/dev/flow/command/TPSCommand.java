/*
 * Handles the tps command. Operators are redirected to the server's own spigot:tps output. Other
 * players get each line of the tps-message config list, with lag, TPS, ping and uptime
 * placeholders filled in and colour-formatted again before sending. Senders that are not players
 * receive nothing.
 */
package dev.flow.command;

import dev.flow.Core;
import dev.flow.Lag;
import dev.flow.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class TPSCommand implements CommandExecutor {

    /**
     * Read when onEnable creates this executor, which is after the default config has been saved.
     */
    private final FileConfiguration config = Core.getInstance().getConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.isOp()) {
                //Operators get the server's own tps output
                player.performCommand("spigot:tps");
            } else {
                //Replace ({TPS}, {PING}, {UPTIME}, {LAG_PERCENTAGE}) in config variable
                Utils.format(config.getStringList("tps-message"))
                        .stream().map(string -> string
                                .replace("{LAG_PERCENTAGE}", Lag.getLagPercentage())
                                .replace("{TPS}", Lag.getTPS())
                                .replace("{PING}", String.valueOf(Utils.getPlayerPing(player)))
                                .replace("{UPTIME}", Utils.getUptime(System.currentTimeMillis())))
                        .forEach(string -> player.sendMessage(Utils.format(string)));
            }
        }
        // Returning true marks the command as handled, so Bukkit never shows its usage text.
        return true;
    }

}
