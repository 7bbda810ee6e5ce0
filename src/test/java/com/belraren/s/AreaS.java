package com.belraren.s;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.services.FileDownloadService;

import app.shell.AppInitializer;
import app.util.PrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Shared steps of the shell's tests: start-up behind the privacy terms, waiting for the stand-in, screenshots. */
public final class AreaS {
    /** What FirstActivity runs once the terms are accepted (the tests begin behind the signature gate). */
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.ensureStarted();
        PrefsUtil.putPrefBoolean("Secret", true);
        AppInitializer.initApp();
        hostDownloads(app);
        return app;
    }

    /** The host binds FileDownloader's service to the service itself, as a device does (downloads: update, splash ad). */
    public static void hostDownloads(Application app) {
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(null));
    }

    /** A chosen exam category, as MainActivity.onViewCategory stores it. */
    public static void chooseCategory(int id, String type, String shorthand) {
        PrefsUtil.putPrefInt("leibieId", id);
        PrefsUtil.putPrefString("leibie", type);
        PrefsUtil.putPrefString("leibieShort", shorthand);
        PrefsUtil.putPrefString("version65", "1");
        BaseApplication.screenWidth = id;
    }

    /** Runs the main looper until the condition holds (requests post their answers back to it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Signs a seed user in at the stand-in with the device's sign, and keeps the session as the login screen does (AppUtils.onLoginSuccess). */
    public static JsonObject signIn(String phone, String password) throws Exception {
        Request request = new Request.Builder().url("https://app-v3.api.example/auth/User/Login?sign=" + PrefsUtil.getPrefString("sign"))
                .post(new FormBody.Builder().add("User", phone).add("Pwd", password).build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            JsonObject data = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("Data");
            PrefsUtil.putPrefString("login", "true");
            PrefsUtil.putPrefString("uid", data.get("Uid").getAsString());
            PrefsUtil.putPrefString("name", data.get("Nickname").getAsString());
            PrefsUtil.putPrefString("phone", phone);
            PrefsUtil.putPrefString("ylt", "Ylt " + data.get("Token").getAsString());
            BaseApplication.setChannel("Ylt " + data.get("Token").getAsString());
            return data;
        }
    }

    /** The text of the latest toast, from ToastUtils' own view or a plain toast. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        TextView text = view == null ? null : view.findViewById(R.id.tv_toastmsg);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A finger put down at the centre of the view, moved by dy (0: a tap), and lifted, through its window; then a second. */
    public static void finger(View v, int dy) {
        finger(v, .5f, .5f, 0, dy);
    }

    /** The system turns the screen as the activity asked and hands it the new configuration. */
    public static void turn(ActivityController<?> screen) {
        boolean portrait = screen.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        RuntimeEnvironment.setQualifiers(portrait ? "+port" : "+land");
        screen.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap at the centre of the view, through its window; then a second and a frame drawn (a pager moves on draw). */
    public static void touch(View v) {
        finger(v, 0);
        View root = v.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The same, put down at the given fractions of the view's width and height and moved by dx and dy. */
    public static void finger(View v, float fx, float fy, int dx, int dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() * fx, y = at[1] + v.getHeight() * fy;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; (dx != 0 || dy != 0) && i <= 10; i++)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Lets pending requests and delayed messages of the next ms milliseconds run. */
    public static void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    /** Saves the screen as target/screenshots/NAME, with the dialog (if any) drawn over it. */
    public static File shot(Activity activity, Dialog dialog, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            if (d.getWidth() == 0) {
                d.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            }
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screenshots/" + name);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    /** The contrast of a word on what is drawn under it (its fill). */
    public static double contrast(TextView word, View under) {
        int fill = fill(word, under);
        return ColorUtils.calculateContrast(ColorUtils.compositeColors(word.getCurrentTextColor(), fill), fill);
    }

    /** The fill under a view: the commonest opaque colour in its box, drawn from the view that carries the fill (the view itself or a parent). */
    public static int fill(View word, View under) {
        return fill(drawnIn(word, under));
    }

    /** The commonest opaque colour of the drawn colours. */
    public static int fill(List<Integer> drawn) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (int c : drawn) if (Color.alpha(c) == 255) counts.merge(c, 1, Integer::sum);
        return Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
    }

    /** The colours drawn in a view's box, drawn from the view that carries the fill (the view itself or a parent). */
    public static List<Integer> drawnIn(View word, View under) {
        Bitmap drawn = Bitmap.createBitmap(under.getWidth(), under.getHeight(), Bitmap.Config.ARGB_8888);
        under.draw(new Canvas(drawn));
        int[] at = new int[2], base = new int[2];
        word.getLocationInWindow(at);
        under.getLocationInWindow(base);
        List<Integer> colours = new ArrayList<>();
        for (int x = Math.max(0, at[0] - base[0]); x < Math.min(drawn.getWidth(), at[0] - base[0] + word.getWidth()); x++)
            for (int y = Math.max(0, at[1] - base[1]); y < Math.min(drawn.getHeight(), at[1] - base[1] + word.getHeight()); y++)
                colours.add(drawn.getPixel(x, y));
        return colours;
    }

    /** Whether the whole view is on the screen. */
    public static boolean whole(View v) {
        Rect shown = new Rect();
        return v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight();
    }

    private AreaS() {
    }
}
