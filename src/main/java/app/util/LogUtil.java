package app.util;

import android.util.Log;

/**
 * Static logger over android.util.Log, all under one tag. The many names are the forms callers use.
 */
public class LogUtil {

    public static final String TAG = "medclass";

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfoWithTag(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        logInfo(msg);
    }

    public static void log(String tag, String msg) {
        logInfoWithTag(tag, msg);
    }

    public static void i(String msg) {
        logInfo(msg);
    }

    public static void info(String msg) {
        logInfo(msg);
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void print(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
