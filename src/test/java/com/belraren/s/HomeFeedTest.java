package com.belraren.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belraren.InFlightRequests;
import com.belraren.R;
import com.belraren.course.CourseXActivity;
import com.belraren.dlan.ClingUpnpService;
import com.belraren.live.LivePartActivity;
import com.belraren.main.MainActivity;
import com.belraren.main.MainFragment;
import com.belraren.main.shortvideo.ShortVFragment;
import com.belraren.main.shortvideo.ShortVidListFrag;
import com.belraren.video.AliPlayActivity;

import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** S3: the home tab's feed for the chosen exam category and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTabShowsTheChosenCategorysBannersLivesCoursesAndTeachers() throws Exception {
        AreaS.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = AreaS.fragment(main, MainFragment.class);
        AreaS.waitFor(() -> home.mainGson != null && home.teacherList != null
                && home.publishedLives.size() + home.unstartedLives.size() > 0);

        assertEquals("临床执业医师", home.categoryText.getText().toString());
        // two banners (shown as four pages) and the category's courses
        assertEquals(2, home.adList.size());
        assertEquals(4, home.bannerViews.size());
        assertEquals(View.VISIBLE, home.courseContainer.getVisibility());
        assertEquals(2, home.mainGson.getData().getCourse().size());
        // one live on air, one to come; the pharmacy live belongs to another category
        assertEquals("内科学高频考点直播", home.publishedLives.get(0).getTitle());
        assertEquals("外科学专题精讲", home.unstartedLives.get(0).getTitle());
        assertEquals(2, home.publishedLives.size() + home.unstartedLives.size());
        assertEquals(View.VISIBLE, home.teacherContainer.getVisibility());
        assertEquals(7, home.teacherList.getData().size());
        // the pager keeps pages 0-5 around page 2, each with a card of its own
        assertEquals(6, home.teacherPager.getChildCount());
        main.findViewById(R.id.update_rl).performClick();   // the optional update, the guide and the AI-summary popup set aside
        View guide = main.findViewById(R.id.rl_guide);
        for (int step = 0; step < 5 && guide.getVisibility() == View.VISIBLE; step++) guide.performClick();
        TextView state = home.publishedLiveList.getChildAt(0).findViewById(R.id.stateText);   // 免费, and 继续学习 of the popup
        assertTrue(AreaS.contrast(state, state) >= 3 && AreaS.contrast((TextView) home.continueLearnLayout, home.continueLearnLayout) >= 3);
        home.popupCloseView.performClick();
        home.scrollView.scrollTo(0, home.teacherContainer.getTop());
        AreaS.settle(500);
        AreaS.shot(main, null, "s3-home-teachers.png");
        // the answer is kept for the next start
        assertTrue(PrefsUtil.getRawString("mainGson").contains("临床执业医师全程班"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLiveAndShortVideoEntriesOpenTheirScreens() throws Exception {
        Application app = AreaS.start();
        shadowOf(app).checkActivities(true);   // a screen the manifest does not declare fails to start, as on a device
        AreaS.chooseCategory(2, "临床助理医师", "临床助理");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = AreaS.fragment(main, MainFragment.class);
        AreaS.waitFor(() -> home.entryRecycler.getChildCount() > 2);

        home.entryRecycler.getChildAt(2).performClick();   // 直播
        LivePartActivity lives = Robolectric.buildActivity(LivePartActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        lives.binding.pager.setCurrentItem(LivePartActivity.TAB_PART, false);
        AreaS.waitFor(() -> !lives.partFragment.items.isEmpty());
        AreaS.settle(500);
        assertEquals("执业医师冲刺直播特训营", lives.partFragment.items.get(0).getTitle());
        AreaS.shot(lives, null, "s3-live-entry.png");

        home.entryRecycler.scrollBy(home.entryRecycler.getWidth(), 0);
        home.entryRecycler.findViewHolderForAdapterPosition(6).itemView.performClick();   // 秒懂
        Intent shortVideos = shadowOf(main).getNextStartedActivity();
        assertEquals(ShortVFragment.class.getName(), shortVideos.getComponent().getClassName());
        ShortVFragment feed = Robolectric.buildActivity(ShortVFragment.class, shortVideos).setup().get();
        AreaS.waitFor(() -> !feed.fragments.isEmpty() && !((ShortVidListFrag) feed.fragments.get(0)).datas.isEmpty());
        AreaS.settle(500);
        AreaS.shot(feed, null, "s3-short-videos.png");
    }

    @Test
    public void aRefreshWhileTheTeachersAreOnTheirWayListsEachTeacherOnce() throws Exception {
        AreaS.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = AreaS.fragment(main, MainFragment.class);
        AreaS.waitFor(() -> home.teacherList != null);
        home.refreshAll();
        home.refreshAll();   // again before the first refresh's teachers came back
        AreaS.waitFor(() -> !InFlightRequests.running());
        AreaS.settle(300);
        assertEquals(7, home.teacherViews.size());
    }

    @Test
    public void anotherCategoryGetsItsOwnFeed() throws Exception {
        AreaS.start();
        AreaS.chooseCategory(3, "执业药师", "执业药师");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = AreaS.fragment(main, MainFragment.class);
        AreaS.waitFor(() -> home.mainGson != null && home.unstartedLives.size() > 0);

        assertEquals(1, home.mainGson.getData().getCourse().size());
        assertEquals("执业药师通关班", home.mainGson.getData().getCourse().get(0).getName());
        assertEquals(0, home.publishedLives.size());
        assertEquals("药理学考前串讲", home.unstartedLives.get(0).getTitle());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void continueLearningResumesTheLastLessonWatched() throws Exception {
        Application app = AreaS.start();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ClingUpnpService.class),   // the player's cast service
                new ComponentName(app, ClingUpnpService.class), Robolectric.buildService(ClingUpnpService.class).create().get().onBind(null));
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        AreaS.signIn("13800000006", "123456");   // signed in, nothing watched yet: the courses
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment none = AreaS.fragment(first, MainFragment.class);
        AreaS.waitFor(() -> none.lastRecord != null);
        none.continueLearnLayout.performClick();
        assertEquals(CourseXActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        AreaS.signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = AreaS.fragment(main, MainFragment.class);
        AreaS.waitFor(() -> home.courseRecycler.getChildCount() > 0);
        home.courseRecycler.getChildAt(0).findViewById(R.id.iconImage).performClick();   // 临床执业医师全程班
        ActivityController<AliPlayActivity> watch = Robolectric.buildActivity(AliPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AliPlayActivity player = watch.get();
        AreaS.waitFor(() -> "1".equals(player.vid) && player.binding.aliyunPlayer.isPlaying());
        ArrayList<View> rows = new ArrayList<>();
        player.getWindow().getDecorView().findViewsWithText(rows, "支气管哮喘", View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();   // lesson 2, watched a few seconds, then the player is left
        AreaS.waitFor(() -> "2".equals(player.vid) && player.binding.aliyunPlayer.isPlaying());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        watch.pause();

        PrefsUtil.putPrefString("appGuideLive65", "1");   // the home tab's guide, seen on the first run
        MainActivity back = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment again = AreaS.fragment(back, MainFragment.class);
        AreaS.waitFor(() -> again.lastRecordCard.getVisibility() == View.VISIBLE && again.pointsLayout.getVisibility() == View.VISIBLE
                && again.studyNameText.length() > 0);
        AreaS.settle(300);
        assertEquals("支气管哮喘", again.lastRecordTitleText.getText().toString());
        assertTrue(again.studyNameText.getLineCount() <= 2);   // the daily point's title, the points on their own row
        again.continueLearnLayout.performClick();
        AliPlayActivity resumed = Robolectric.buildActivity(AliPlayActivity.class, shadowOf(back).getNextStartedActivity()).setup().get();
        AreaS.waitFor(() -> "2".equals(resumed.vid) && resumed.binding.aliyunPlayer.isPlaying());
        back.findViewById(R.id.update_rl).performClick();   // the update prompt and the AI summary put away
        back.findViewById(R.id.popupCloseView).performClick();
        AreaS.touch(again.lastRecordCloseView);   // the bar's CLOSE, beside the AI button
        assertEquals(View.INVISIBLE, again.lastRecordCard.getVisibility());
    }
}
