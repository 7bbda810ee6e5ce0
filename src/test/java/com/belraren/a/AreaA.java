package com.belraren.a;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.main.MainActivity;
import com.belraren.medclass.wxapi.WXEntryActivity;
import com.belraren.s.AreaS;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.share.WebCaptcha;
import app.shell.AppInitializer;
import app.util.PrefsUtil;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/** Start-up as FirstActivity runs it once the terms are accepted, a signed-in session, and the outside parts' answers. */
final class AreaA {
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.context = app;
        StubServer.ensureStarted();
        PrefsUtil.putPrefInt("leibieId", 1);   // the exam category chosen on the first run
        AppInitializer.initApp();
        // a new process has no main screen; one that an earlier test left would answer this test's sign-ins
        ReflectionHelpers.setStaticField(MainActivity.class, "instance", null);
        return app;
    }

    /** Signs a seed user in at the stand-in and keeps the session as AppUtils.onLoginSuccess does. */
    static JsonObject signIn(String phone, String password) throws Exception {
        return AreaS.signIn(phone, password);
    }

    /** MainActivity as the launcher chain opens it after the first run (exam category chosen), on its my tab (我的). */
    static MainActivity openMyTab(Application app) {
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        PrefsUtil.putPrefString("appGuideLive65", "1");   // the home tab's guide, seen on the first run
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ((ViewGroup) main.findViewById(R.id.layoutTab)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The screen of that type that the app started last, shown as the system shows it. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent;
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())));
        if (intent == null) throw new AssertionError(type.getSimpleName() + " was not started");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The stand-in's answer to a GET made with the signed-in session. */
    static String get(String url) throws Exception {
        Request request = new Request.Builder().url(url).header("Authorization", BaseApplication.channel).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return r.body().string();
        }
    }

    /** The stand-in's answer to a form POST (name, value, ...) made with the signed-in session. */
    static String post(String url, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(url).header("Authorization", BaseApplication.channel).post(form.build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return r.body().string();
        }
    }

    /** Runs the main looper until the condition holds (network replies are posted back to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        AreaS.waitFor(condition);
    }

    /** The text of the latest toast, from ToastUtils' own view or a plain toast. */
    static String lastToast() {
        return AreaS.lastToast();
    }

    /** What the captcha page does once the user passes it: hands its result to the page's bridge. */
    static void passCaptcha(Activity activity) {
        WebView page = activity.findViewById(R.id.web_view);
        WebCaptcha.CaptchaBridge bridge = (WebCaptcha.CaptchaBridge) shadowOf(page).getJavascriptInterface("testJsInterface");
        bridge.getVerifyResult("{\"data\":\"captcha-ok\",\"callback\":\"onSmsSent\"}");
    }

    /**
     * Sends the SMS code to the phone typed on the screen (send button, then the captcha) and returns it, once the
     * screen has shown the send's answer (a code of an earlier test may still be stored, and a late answer's toast
     * would hide the next one).
     */
    static String requestSmsCode(Activity activity, int sendButton, String phone) throws Exception {
        ShadowToast.reset();
        activity.findViewById(sendButton).performClick();
        passCaptcha(activity);
        waitFor(() -> lastToast() != null);
        return StubServer.smsCode(phone);
    }

    /**
     * Opens the WeChat callback screen with the result WeChat sends back after the user allowed sign-in, as the
     * OpenSDK expects it (the message checked by its checksum).
     */
    static WXEntryActivity weChatAllows(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = 0;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x2a00;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }
}
