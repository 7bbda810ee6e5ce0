package com.belraren.d;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.TikuFragment;
import com.belraren.bean.gsonbean.ThreeModuleGson;

import app.share.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        if (v.getVisibility() == View.VISIBLE) System.out.println(ind + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    static void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
    }

    static void open(String name, Activity from, Intent next) {
        System.out.println("######## " + name + " -> " + (next == null ? null : next.getComponent().getShortClassName()));
        if (next == null) return;
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, next).setup().get();
            settle(1500);
            dump(a.getWindow().getDecorView(), "");
        } catch (Throwable e) {
            System.out.println("CRASH " + name + ": " + e);
            int n = 0;
            for (StackTraceElement s : e.getStackTrace()) if (n++ < 12) System.out.println("   at " + s);
            if (e.getCause() != null) System.out.println("CAUSE " + e.getCause());
        }
    }

    static void viaNav(String name, MainActivity main, Runnable nav) {
        try { nav.run(); } catch (Throwable e) { System.out.println("CRASH nav " + name + ": " + e); e.printStackTrace(System.out); }
        open(name, main, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sweep() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.layoutTab);
        tabs.getChildAt(2).performClick();
        settle(2500);
        TikuFragment f = null;
        for (androidx.fragment.app.Fragment x : main.getSupportFragmentManager().getFragments()) if (x instanceof TikuFragment) f = (TikuFragment) x;
        shadowOf(main).clearNextStartedActivities();
        for (int id : new int[]{2131364071, 2131364072, 2131364076, 2131364078, 2131364197, 2131364201, 2131362824, 2131364120, 2131364204}) {
            View v = f.getView().findViewById(id);
            String n = main.getResources().getResourceEntryName(id);
            System.out.println("click " + n + " " + v);
            if (v == null) continue;
            v.performClick();
            ShadowLooper.idleMainLooper();
            open(n, main, shadowOf(main).getNextStartedActivity());
        }
        viaNav("testmode", main, () -> ActivityNavigator.openTestMode(main, "呼吸系统练习一", 1, 101, 0));
        viaNav("score", main, () -> ActivityNavigator.openTestScore(main, 1, 101, 0, 0));
        ThreeModuleGson.DataDTO three = new com.google.gson.Gson().fromJson("{\"Id\":111,\"Name\":\"呼吸系统专项\",\"mid\":1}", ThreeModuleGson.DataDTO.class);
        viaNav("tikulist", main, () -> ActivityNavigator.openTikuList(main, three));
        viaNav("vipdetail", main, () -> ActivityNavigator.openVipModuleDetail(main, 1));
        viaNav("vipshop", main, () -> ActivityNavigator.openVipShop(main));
        viaNav("smallpaper", main, () -> ActivityNavigator.openSmallPaper(main, 1, "呼吸系统要点"));
        viaNav("smallpaperdaily", main, () -> ActivityNavigator.openSmallPaperDaily(main, 1));
        viaNav("smallpaperlist", main, () -> ActivityNavigator.openSmallPaperList(main));
        viaNav("testrecord", main, () -> ActivityNavigator.openTestRecord(main));
        viaNav("analysisrank", main, () -> ActivityNavigator.openAnalysisRank(main, 1));
        viaNav("comment", main, () -> ActivityNavigator.openTkComment(main));
        viaNav("note", main, () -> ActivityNavigator.openTkNote(main));
        viaNav("simple", main, () -> ActivityNavigator.openSimpleTest(main, 1001));
        viaNav("introduce", main, () -> main.startActivity(new Intent(main, com.belraren.main.tiku.content.IntroduceActivity.class).putExtra("name", "2024年真题模拟卷").putExtra("mid", 2).putExtra("tid", 201).putExtra("ExamTime", "30").putExtra("TotalScore", 100).putExtra("QualifiedScore", 60)));
        viaNav("modeselect", main, () -> main.startActivity(new Intent(main, com.belraren.main.tiku.content.ModeSelectActivity.class).putExtra("name", "呼吸系统练习一").putExtra("mid", 1).putExtra("tid", 101)));
        viaNav("search", main, () -> main.startActivity(new Intent(main, com.belraren.main.tiku.tksearch.TkSearchActivity.class)));
        viaNav("chaptertest", main, () -> main.startActivity(new Intent(main, com.belraren.test.TestActivity.class).putExtra("vid", "v1").putExtra("title", "第一章")));
        viaNav("list1", main, () -> main.startActivity(new Intent(main, com.belraren.main.tiku.List1Activity.class).putExtra("title", "章节").putExtra("mid", 1).putExtra("type", "1")));
        viaNav("rank", main, () -> main.startActivity(new Intent(main, com.belraren.main.tiku.content.RankActivity.class).putExtra("tid", 101)));
    }
}
