package com.belraren.f;

import android.app.Application;

import com.belraren.base.BaseApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.shell.AppInitializer;
import app.util.PrefsUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** Start-up behind the privacy terms, the seed user's sign-in, and reads of the stand-in's answers. */
public final class AreaF {
    static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.context = app;
        StubServer.ensureStarted();
        PrefsUtil.putPrefInt("leibieId", 1);   // the exam category chosen on the first run
        AppInitializer.initApp();
        JsonObject user = call("https://app-v3.api.example/auth/User/Login?User=13800000001&Pwd=123456", "{}").getAsJsonObject("Data");
        PrefsUtil.putPrefString("login", "true");
        PrefsUtil.putPrefString("uid", user.get("Uid").getAsString());
        PrefsUtil.putPrefString("name", user.get("Nickname").getAsString());
        PrefsUtil.putPrefString("ylt", "Ylt " + user.get("Token").getAsString());
        BaseApplication.setChannel("Ylt " + user.get("Token").getAsString());
        return app;
    }

    /** The stand-in's answer to a request of the signed-in user (GET when json is null). */
    static JsonObject call(String url, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(url).header("Authorization", BaseApplication.getChannel());
        if (json != null) request.post(RequestBody.create(json, MediaType.get("application/json")));
        try (Response r = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** A new user registered at the stand-in with the SMS code it sent, as the register screen sends it (category 1). */
    static JsonObject register(String phone) throws Exception {
        call("https://app-v3.api.example/User/GetIdentifyingCode?Phone=" + phone, "{}");
        return call("https://app-v3.api.example/auth/User/Register?Phone=" + phone + "&Code=" + StubServer.smsCode(phone)
                + "&Password=abc123&Name=" + phone + "&Type=%E4%B8%B4%E5%BA%8A%E6%89%A7%E4%B8%9A%E5%8C%BB%E5%B8%88&TypeId=1", "{}");
    }

    /** The signed-in user's coins, as the coin pages read them. */
    public static int coins() throws Exception {
        return call("https://api.example/Coin/GetUserCoin?sign=", null).get("Data").getAsInt();
    }

    /** Runs the main looper for a while (an answer that opens nothing has nothing to wait for). */
    static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (requests and the pay thread post back to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
