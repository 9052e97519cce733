/*
 * Samples server tick timing and turns it into coloured TPS and lag text. The scheduler calls run
 * once per tick, which stores the wall-clock time in a 600-slot ring buffer. The getters then
 * measure how long the last 100 ticks took. Colour prefixes come from the plugin config, captured
 * when the class first loads, so Core's instance must exist by then.
 */
package dev.flow;

import dev.flow.utils.Utils;

import java.text.DecimalFormat;

import org.bukkit.configuration.file.FileConfiguration;

public class Lag implements Runnable {

    private final static FileConfiguration config = Core.getInstance().getConfig();

    /**
     * Total ticks recorded so far; it keeps growing while the buffer index wraps.
     */
    public static int TICK_COUNT = 0;
    public static long[] TICKS= new long[600];
    public static long LAST_TICK = 0L;

    public static String getTPS() {
        double tps = getTPS(100);
        if (tps >= 0 && tps <= 5.99) {
            return Utils.format(config.getString("tps-colors.0-6") + new DecimalFormat("##.00").format(tps));
        } else if (tps >= 6 && tps <= 12.99) {
            return Utils.format(config.getString("tps-colors.6-13") + new DecimalFormat("##.00").format(tps));
        } else if (tps >= 13 && tps <= 17.99) {
            return Utils.format(config.getString("tps-colors.13-18") + new DecimalFormat("##.00").format(tps));
        } else if (tps >= 18 && tps <= 20.99) {
            return Utils.format(config.getString("tps-colors.18-20") + new DecimalFormat("##.00").format(tps));
        }
        // Values outside every band skip colouring, such as TPS above 20.99 or a gap value like
        // 5.995.
        return tps + "";
    }

    public static String getLagPercentage() {
        double tps = getTPS(100);
        // For example, a TPS of 19.0 gives (1 - 0.95) * 100 = 5.0, which falls in the 0-20 band; a
        // TPS above 20 gives negative lag and ends up unformatted.
        double lag = Math.round((1 - (tps / 20D)) * 100);
        if (lag >= 0 && lag <= 20.99) {
            return Utils.format(config.getString("lag-colors.0-20") + lag);
        } else if (lag >= 21 && lag <= 40.99) {
            return Utils.format(config.getString("lag-colors.20-40") + lag);
        } else if (lag >= 41 && lag <= 60.99) {
            return Utils.format(config.getString("lag-colors.40-60") + lag);
        } else if (lag >= 61 && lag <= 100.99) {
            return Utils.format(config.getString("lag-colors.60-100") + lag);
        }
        return lag + "";
    }

    public static double getTPS(int ticks) {
        // Not enough samples yet to look back that far
        if (TICK_COUNT <= ticks) return 20;
        // With TICK_COUNT 250 and ticks 100, the newest sample sits in slot 249 and target is slot
        // 149. If 5000 ms have passed since then, the result is 100 / 5.0 = 20.
        int target = (TICK_COUNT - 1 - ticks) % TICKS.length;
        long elapsed = System.currentTimeMillis() - TICKS[target];
        return ticks / (elapsed / 1000.0D);
    }

    public static long getElapsed(int tickID) {
        // Only the last 600 tick IDs are still in the buffer; older ones have been overwritten.
        if (TICK_COUNT - tickID >= TICKS.length) throw new IllegalArgumentException("Tick " + tickID + " is no longer stored");
        long time = TICKS[(tickID % TICKS.length)];
        return System.currentTimeMillis() - time;
    }

    @Override
    public void run() {
        // Store first and then count, so slot TICK_COUNT - 1 always holds the newest timestamp.
        TICKS[(TICK_COUNT % TICKS.length)] = System.currentTimeMillis();
        TICK_COUNT += 1;
    }

}
