package com.belraren.e;

import android.app.Application;

import com.belraren.base.BaseApplication;
import com.belraren.s.AreaS;

import app.shell.AppInitializer;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Start-up behind the privacy terms (what FirstActivity runs once they are accepted) and the seed user's sign-in. */
final class AreaE {
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.context = app;
        StubServer.ensureStarted();
        AppInitializer.initApp();
        // a study session that an earlier test's screen left open (a new process has none) is not the user's time here
        BaseApplication.netHelper.startTime = 0;
        return app;
    }

    /** Signs the seed user in at the stand-in and keeps the session as the login screen does. */
    static void signIn() throws Exception {
        AreaS.signIn("13800000001", "123456");
    }

    /** The stand-in's answer to a GET made with the signed-in session. */
    static String get(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).header("Authorization", BaseApplication.channel).build()).execute()) {
            return r.body().string();
        }
    }

    /** Runs the main looper until the condition holds (network and reader threads post back to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        AreaS.waitFor(condition);
    }
}
