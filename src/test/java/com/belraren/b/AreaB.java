package com.belraren.b;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.s.AreaS;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.shell.AppInitializer;
import app.util.PrefsUtil;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Start-up as FirstActivity runs it, sign-in of a seed user, waiting for network answers, text on screen. */
final class AreaB {
    /** Seed users: 13800000001 owns course 101; 13800000005 signed in on a new device (phone check pending). */
    static final String OWNER = "13800000001", NEW_DEVICE = "13800000005";

    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.context = app;
        StubServer.ensureStarted();
        AppInitializer.initApp();
        return app;
    }

    /** Signs the user in at the stand-in and keeps the session as the login screen does; answers the Uid. */
    static String signIn(String phone) throws Exception {
        Request request = new Request.Builder().url("https://app-v3.api.example/auth/User/Login")
                .post(new FormBody.Builder().add("User", phone).add("Pwd", "123456").build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            JsonObject data = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("Data");
            PrefsUtil.putPrefString("login", "true");
            PrefsUtil.putPrefString("uid", data.get("Uid").getAsString());
            PrefsUtil.putPrefString("name", data.get("Nickname").getAsString());
            PrefsUtil.putPrefString("ylt", "Ylt " + data.get("Token").getAsString());
            BaseApplication.setChannel("Ylt " + data.get("Token").getAsString());
            return data.get("Uid").getAsString();
        }
    }

    /** Runs the main looper until the condition holds (network threads post back to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        AreaS.waitFor(condition);
    }

    /** Whether a shown TextView of the activity's window holds the text. */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the shown row or button that holds the text. */
    static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
