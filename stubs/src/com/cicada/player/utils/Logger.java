/*
 * Stand-in for the Aliyun player SDK's logger (com.cicada.player.utils.Logger): the stand-in engine
 * logs its steps here; a set callback receives them, else they go to logcat unless console logging is
 * off.
 */
package com.cicada.player.utils;

import android.content.Context;
import android.util.Log;

public class Logger {
    public enum LogLevel { AF_LOG_LEVEL_INFO }

    public interface OnLogCallback {
        void onLog(LogLevel level, String content);
    }

    private static final Logger INSTANCE = new Logger();
    private LogLevel level = LogLevel.AF_LOG_LEVEL_INFO;
    private OnLogCallback callback;
    private boolean console = true;

    public static Logger getInstance(Context context) {
        return INSTANCE;
    }

    public void setLogLevel(LogLevel level) {
        this.level = level;
    }

    public void setLogCallback(OnLogCallback callback) {
        this.callback = callback;
    }

    public void enableConsoleLog(boolean enable) {
        console = enable;
    }

    public void log(String content) {
        OnLogCallback cb = callback;
        if (cb != null) {
            cb.onLog(level, content);
        } else if (console) {
            Log.i("AliPlayer", content);
        }
    }
}
