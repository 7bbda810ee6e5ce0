/*
 * Holds app-wide state in static fields and does minimal startup work when the process starts.
 * onCreate stores the application context and calls PrefsUtil.resetPrefsOnce. It runs
 * AppInitializer.initApp only when the "Secret" preference is true. Fields declared without an
 * initializer, such as gson, hold null until some code assigns them. Other classes read these
 * fields directly or through the static getters.
 */
package com.belraren.base;

import android.app.Application;
import android.content.Context;

import app.api.ApiClient;
import app.epub.book.FontSizeConfig;
import app.shell.AppInitializer;
import app.share.DeviceInfo;
import app.share.ScreenSizes;
import app.util.CacheManager;
import app.util.EventTracker;
import app.util.PrefsUtil;
import app.util.StudyTimer;

import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.google.gson.Gson;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class BaseApplication extends Application {
    public static Boolean debugFlag = false;
    public static Context context;

    public static String channel = "";

    public static String defaultChannel = "官方";
    public static String emptyText = "";
    /**
     * AIHistoryActivity parses its responses with this instance, so it has to be assigned before
     * those callbacks run.
     */
    public static Gson gson;
    public static Tencent tencentApi;
    public static DeviceInfo dataHelper;
    public static ScreenSizes userInfoHelper;
    public static CacheManager cacheHelper;
    public static StudyTimer netHelper;
    public static FontSizeConfig imHelper;
    public static ApiClient playerHelper;
    public static EventTracker tracker = new EventTracker();
    public static int screenWidth, screenHeight, statusBarHeight;
    public static boolean firstLaunch = false;
    // app的版本名称
    public static String appVersion = "3.1.2";
    // app的版本号
    public static int versionCode = 22;
    public static int loginType = 0;
    public static boolean isReady = false;
    public static boolean isOffline = false;
    public static int retryCount = 0;
    public static boolean isNightMode = false;
    public static ArrayList<CategoryGsonBean.DataBean> categoryList = new ArrayList<>();

    public static String deviceID = null;
    // Folder the course videos download to (AppInitializer sets it).
    public static String deviceId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getContext and getAppContext return non-null for everything that
        // follows in onCreate.
        context=this;
        PrefsUtil.resetPrefsOnce();
        boolean cb = PrefsUtil.getPrefBoolean("Secret");
        if (cb) {
            AppInitializer.initApp();
        }
    }

    /**
     * getContext and getAppContext return the same stored application instance; either returns
     * null before onCreate runs.
     */
    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Gson getGson() {
        return gson;
    }

    public static ScreenSizes getUserInfoHelper() {
        return userInfoHelper;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        BaseApplication.channel = channel;
    }


}
