package com.belraren.d;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.main.MainActivity;
import com.belraren.main.TikuFragment;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.s.AreaS;

import app.download.VodRequester;
import app.share.ActivityNavigator;
import app.shell.AppInitializer;
import app.util.PrefsUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/** Start-up with the exam category 临床执业医师 chosen (TkTypeId 1, ExamId 2), a signed-in seed user, waiting, text on screen, a finger's taps. */
final class AreaD {
    static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.context = app;
        StubServer.ensureStarted();
        PrefsUtil.putPrefBoolean("Secret", true);
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        PrefsUtil.putPrefString("appGuideLive65", "1");   // the home tab's guide, seen on the first run
        PrefsUtil.putPrefInt("TkTypeId", 1);
        PrefsUtil.putPrefInt("ExamId", 2);
        AppInitializer.initApp();
        VodRequester.currentVid = "";   // as a new process has it: an earlier test's video (the same vid) would count as already asked for
        signIn("13800000001", "123456");
        return app;
    }

    /** Signs the seed user in at the stand-in and keeps the session as the login screen does. */
    static String signIn(String phone, String password) throws Exception {
        return AreaS.signIn(phone, password).get("Uid").getAsString();
    }

    /** Runs the main looper until the condition holds (network answers are posted back to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Opens the activity that the last startActivity of `from` asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError("started " + next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The question-bank tab of the main screen, opened as the user does, once its modules are shown. */
    static TikuFragment tikuTab(MainActivity main) throws Exception {
        ViewGroup tabs = main.findViewById(R.id.layoutTab);
        tabs.getChildAt(2).performClick();
        waitFor(() -> shows(main, "章节练习"));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof TikuFragment) return (TikuFragment) f;
        throw new AssertionError("no question-bank tab");
    }

    /** The first practice paper (呼吸系统练习一), opened as its row in the section opens it. */
    static TKTestActivity firstPaper(MainActivity main) throws Exception {
        ActivityNavigator.openTestMode(main, "呼吸系统练习一", 1, 101, 0);
        return follow(main, TKTestActivity.class);
    }

    /** The question-bank tab's 呼吸系统 section opened by a finger (update prompt put back, header dragged up), its paper list holding more than rows rows. */
    static RecyclerView respiratorySection(MainActivity main, int rows) throws Exception {
        tikuTab(main);
        waitFor(() -> main.upgradeLayout.getVisibility() == View.VISIBLE);
        main.onBackPressed();
        waitFor(() -> find(main.getWindow().getDecorView(), "呼吸系统") != null);
        View row = find(main.getWindow().getDecorView(), "呼吸系统"), pane = main.findViewById(R.id.coordinator);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        for (int i = 0; i < 5 && !AreaS.whole(row); i++)
            AreaS.finger(pane, -pane.getHeight() / 2);
        AreaS.finger(row, 0);
        RecyclerView list = main.findViewById(R.id.rlv_main_level_select);
        waitFor(() -> list.getAdapter().getItemCount() > rows);
        return list;
    }

    /** Taps the shown text: the nearest ancestor (or itself) that has a click listener. */
    static void tap(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the list to the first row that shows the text and taps that row, laid out in the list. */
    static void tapRow(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            View v = holder == null ? null : find(holder.itemView, text);
            if (v == null) continue;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            v.performClick();
            ShadowLooper.idleMainLooper();
            return;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first of the list's rows, bound as the list binds them, that shows the text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            if (find(holder.itemView, text) != null) return holder.itemView;
        }
        throw new AssertionError("no row shows " + text);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).equals(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Whether a shown TextView of the activity's window holds the text. */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
