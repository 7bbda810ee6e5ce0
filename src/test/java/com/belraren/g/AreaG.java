package com.belraren.g;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.medclass.wxapi.WXEntryActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.pay.PayFailActivity;
import com.belraren.s.AreaS;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.shell.AppInitializer;
import app.util.PrefsUtil;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/** Start-up behind the accepted terms with the first run's category chosen, a signed-in session, waiting for the stand-in. */
final class AreaG {
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.context = app;
        StubServer.ensureStarted();
        PrefsUtil.putPrefBoolean("Secret", true);
        PrefsUtil.putPrefInt("leibieId", 1);
        PrefsUtil.putPrefInt("ExamId", 2);
        PrefsUtil.putPrefString("leibie", "临床执业医师");
        PrefsUtil.putPrefString("leibieShort", "临床执业");
        AppInitializer.initApp();
        return app;
    }

    /** Signs the seed user in at the stand-in and keeps the session as the login screen does. */
    static void signIn() throws Exception {
        AreaS.signIn("13800000001", "123456");
    }

    /** The stand-in's answer to a GET with the signed-in session. */
    static String get(String url) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (BaseApplication.channel != null) request.header("Authorization", BaseApplication.channel);
        try (Response r = new OkHttpClient().newCall(request.build()).execute()) {
            return r.body().string();
        }
    }

    /** WeChat's answer to what the app sent it (no error), as the OpenSDK hands it to the app's callback screen. */
    static void weChatAnswers(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x2a00).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x2a00, "com.tencent.mm"));
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /**
     * The order page the screen opened shows the one product at its price; 提交订单 by Alipay, which answers unpaid,
     * opens the fail page, and the server lists the order unpaid with the product at that price.
     */
    static void checkOut(Activity from, String name, double price, String shot) throws Exception {
        EnsureActivity ensure = open(EnsureActivity.class, shadowOf(from).getNextStartedActivity());
        waitFor(() -> ensure.binding.chapterList.getCount() == 1);
        View row = ensure.binding.chapterList.getAdapter().getView(0, null, ensure.binding.chapterList);
        assertEquals(name, ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("￥" + price, ((TextView) row.findViewById(R.id.now_price_text)).getText().toString());
        AreaS.shot(ensure, null, shot);
        ensure.binding.headerLayout.performClick();
        ensure.binding.detailText1.performClick();
        waitFor(() -> {   // the screens started meanwhile (the class page's location prompt) are passed over
            Intent next = shadowOf(ensure).getNextStartedActivity();
            return next != null && PayFailActivity.class.getName().equals(next.getComponent().getClassName());
        });
        String unpaid = get("https://app.learning.example/Odrer/MyOrders?uid=10001&type=%E6%9C%AA%E4%BB%98%E6%AC%BE&index=1&size=50&sign=");
        assertTrue(unpaid, unpaid.contains("\"Price\":" + price + ",\"Number\":1,\"Subtotal\":" + price + ",\"Remarks\":\"\",\"Product\":\"" + name + "\""));
    }

    /** Runs the main looper until the condition holds (answers are posted back to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        AreaS.waitFor(condition);
    }

    /** The text of the latest toast, from ToastUtils' own view or a plain toast. */
    static String lastToast() {
        return AreaS.lastToast();
    }
}
