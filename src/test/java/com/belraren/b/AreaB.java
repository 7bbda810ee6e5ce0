package com.belraren.b;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.s.AreaS;

import app.shell.AppInitializer;

import java.util.ArrayList;
import java.util.concurrent.Callable;


import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Start-up as FirstActivity runs it, sign-in of a seed user, waiting for network answers, text on screen, taps. */
final class AreaB {
    /** Seed users: 13800000001 owns course 101; 13800000005 too, signed in on a new device (phone check pending). */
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
        return AreaS.signIn(phone, "123456").get("Uid").getAsString();
    }

    /** Runs the main looper until the condition holds (network threads post back to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        AreaS.waitFor(condition);
    }

    /** Whether a shown TextView of the activity's window holds the text. */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown TextView of the activity's window whose text is exactly this, once there is one. */
    static View text(Activity activity, String text) throws Exception {
        View[] shown = {null};
        waitFor(() -> {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(v -> !v.isShown() || !((TextView) v).getText().toString().equals(text));
            return (shown[0] = found.isEmpty() ? null : found.get(0)) != null;
        });
        return shown[0];
    }

    /** A finger's tap at the centre of the view, through its window; then a second and a frame drawn (a pager moves on draw). */
    static void touch(View v) {
        AreaS.touch(v);
    }

    /** Taps the shown row or button that holds the text. */
    static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** The shown TextView of the tree that holds the text, or null. */
    static View find(View v, String text) {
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
