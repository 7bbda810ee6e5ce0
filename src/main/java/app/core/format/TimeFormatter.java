package app.core.format;

import java.util.Locale;

import app.util.TimeUtil;

/**
 * Texts for play times given in whole seconds, and for download sizes given in bytes.
 */
public class TimeFormatter {

    /**
     * Player positions: 125 → "02:05"; minutes are not carried into hours.
     */
    public static String format(int seconds) {
        return TimeUtil.formatMinSec(seconds);
    }

    public static String formatSeconds(int seconds) {
        return format(seconds);
    }

    /**
     * Study and total times: 3725 → "01:02:05".
     */
    public static String formatTime(int seconds) {
        return TimeUtil.formatClock(seconds);
    }

    public static String parseDuration(int seconds) {
        return formatTime(seconds);
    }

    /**
     * 5242880 → "5.00M".
     */
    public static String formatSize(long bytes) {
        return String.format(Locale.US, "%.2fM", bytes / 1048576.0);
    }
}
