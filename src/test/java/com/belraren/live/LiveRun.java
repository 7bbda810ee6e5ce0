package com.belraren.live;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belraren.base.BaseApplication;
import com.belraren.dlan.ClingUpnpService;
import com.belraren.live.livedemo.LDemoActivity;
import com.belraren.main.MainActivity;
import com.belraren.main.MainFragment;
import com.belraren.pay.EnsureActivity;
import com.belraren.s.AreaS;
import com.belraren.video.DLANActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.ImService;
import com.tencent.imsdk.v2.V2TIMManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.shell.AppInitializer;
import app.util.PrefsUtil;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** What the live-class tests share: the stand-in server, a signed-in seed user, and waiting for the app's replies. */
final class LiveRun {
    static final OkHttpClient http = new OkHttpClient();
    /** The casting service the app binds; a test registers a TV in its registry. */
    static ClingUpnpService upnp;

    private LiveRun() {
    }

    /** Signs the seed user in at the stand-in server, stores the session the way the login screen does, and starts the app. */
    static String signIn() throws Exception {
        BaseApplication.context = RuntimeEnvironment.getApplication();
        StubServer.ensureStarted();
        V2TIMManager.getInstance().logout(null); // the last user's IM session ends, as signing out ends it (a room signs in only when signed out)
        ImService.reset();
        PrefsUtil.putPrefString("ylt", "Ylt " + token("13800000001", "123456"));
        PrefsUtil.putPrefString("login", "true");
        PrefsUtil.putPrefString("uid", "10001");
        PrefsUtil.putPrefString("name", "学员一号");
        PrefsUtil.putPrefString("sign", "");
        PrefsUtil.putPrefInt("leibieId", 1);
        AppInitializer.initApp(); // as FirstActivity runs it once the terms are accepted
        // the casting service that the players bind, as the system hands it over on a device
        upnp = Robolectric.setupService(ClingUpnpService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ClingUpnpService.class), upnp.onBind(null));
        return BaseApplication.channel;
    }

    /** The session token that the stand-in gives a seed user who signs in. */
    static String token(String phone, String password) throws Exception {
        Request login = new Request.Builder().url("https://app-v3.api.example/auth/User/Login")
                .post(new FormBody.Builder().add("User", phone).add("Pwd", password).build()).build();
        try (Response r = http.newCall(login).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("Data").get("Token").getAsString();
        }
    }

    /** The home tab of the main screen, as the signed-in user sees it with an exam category chosen. */
    static MainFragment home(int category, String type) {
        AreaS.chooseCategory(category, type, type);
        PrefsUtil.putPrefBoolean("Secret", true);
        MainFragment home = AreaS.fragment(Robolectric.buildActivity(MainActivity.class).setup().get(), MainFragment.class);
        await("the home tab's lives", () -> home.publishedLives.size() + home.unstartedLives.size() > 0);
        return home;
    }

    /** Opens the screen that the last startActivity of `from` asked for, as the system does. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    /** The same, as the controller through which the system turns the screen. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        await("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(next.getComponent().getClassName())) throw new AssertionError("started " + next);
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The premium live course page of class 601 as LiveVideoNavigator.openLDemoWithParent opens it, once its lessons are listed. */
    static LDemoActivity premiumPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LDemoActivity.class).putExtra("id", "601").putExtra("typeId", 1);
        LDemoActivity page = Robolectric.buildActivity(LDemoActivity.class, intent).setup().get();
        await("the lessons", () -> page.liveList.stream().anyMatch(l -> l.getLevel() == 2));
        return page;
    }

    /** A lesson's row, as the page's 直播列表 tab shows it with the list scrolled to put the row at its top. */
    static View lessonRow(LDemoActivity page, int lessonId) {
        AreaS.touch(page.tab.getTitleView(2)); // 直播列表
        int at = 0;
        while (page.liveList.get(at).getLevel() != 2 || page.liveList.get(at).getId() != lessonId) at++;
        RecyclerView list = page.listFrag.getRecyclerView();
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, list.findViewHolderForAdapterPosition(at).itemView.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** A word (预习 or 作业) of a lesson's row. */
    static TextView lessonWord(LDemoActivity page, int lessonId, int word) {
        return lessonRow(page, lessonId).findViewById(word);
    }

    /** Touches 投屏 where it is drawn, picks the TV that the stand-in's registry holds from the device list, and hands the pick back. */
    static void castToTheTv(Activity room, View cast) {
        upnp.getRegistry().addDevice(new Device(new DeviceDetails("客厅电视")));
        AreaS.touch(cast);
        Intent search = shadowOf(room).peekNextStartedActivity();
        DLANActivity devices = follow(room, DLANActivity.class);
        await("the TV in the list", () -> devices.deviceList.getAdapter().getCount() > 0);
        devices.deviceList.performItemClick(null, 0, 0);
        shadowOf(room).receiveResult(search, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
    }

    /** WeChat installed, as the OpenSDK checks it (its package, signed as the SDK expects) before it hands a share over. */
    static void weChat() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** Each of the two goods rows' order takes the player into the small window; back from the order, the screen plays with the player in its own box. */
    static void orderEachRowAndComeBack(ActivityController<? extends Activity> screen, ListView goods, View player, View box, BooleanSupplier playing) {
        for (int i = 0; i < 2; i++) {
            AreaS.touch(goods.getChildAt(i));
            EnsureActivity order = follow(screen.get(), EnsureActivity.class);
            screen.pause().stop();
            order.onBackPressed();
            screen.restart().start().resume();
            assertTrue(player.getParent() == box && playing.getAsBoolean());
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads and are posted back). */
    static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a second, the condition holding all along (the player prepares an online source on a thread). */
    static void stays(String what, BooleanSupplier holds) {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!holds.getAsBoolean()) fail("no longer " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A GET at the stand-in server as the signed-in user. */
    static JsonObject get(String url) throws Exception {
        Request request = new Request.Builder().url(url).header("Authorization", BaseApplication.channel).build();
        try (Response r = http.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** The Data of a GET, as text. */
    static String getUnchecked(String url) {
        try {
            return get(url).get("Data").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A chat line as another user's app relays it through IM (SendMsgGsonBean.DataBean as JSON). */
    static String line(String type, String msg, String name, String sender) {
        JsonObject o = new JsonObject();
        o.addProperty("Type", type);
        o.addProperty("Msg", msg);
        o.addProperty("Name", name);
        o.addProperty("Role", "学员");
        o.addProperty("Sender", sender);
        return o.toString();
    }
}
