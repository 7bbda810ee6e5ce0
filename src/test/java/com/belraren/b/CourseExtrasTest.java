package com.belraren.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.belraren.R;
import com.belraren.course.CourseDetailActivity;
import com.belraren.course.CourseListActivity;
import com.belraren.course.TestStudyActivity;
import com.belraren.main.shortvideo.ShortVFragment;
import com.belraren.main.shortvideo.ShortVidActivity;
import com.belraren.main.shortvideo.ShortVidListFrag;
import com.belraren.main.user.MyCourseActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.s.AreaS;
import com.belraren.view.CommentView;
import com.belraren.video.CommentActivity;

import app.share.ActivityNavigator;
import app.util.PrefsUtil;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** B4 a free video, B8 rating a course, B10 the short video feed, B12 my courses. */
@RunWith(RobolectricTestRunner.class)
public class CourseExtrasTest {
    private Activity host;

    @Before
    public void signIn() throws Exception {
        AreaB.start();
        AreaB.signIn(AreaB.OWNER);
        PrefsUtil.putPrefString("leibie", "临床执业医师");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T next(Class<T> type) {
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTappedFreeLessonShowsItselfAndTheCourseItLeadsTo() throws Exception {
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        AreaB.waitFor(() -> AreaB.shows(list, "呼吸系统高频考点"));
        View cell = AreaB.find(list.getWindow().getDecorView(), "呼吸系统高频考点");
        while (cell.getId() != R.id.course) cell = (View) cell.getParent();
        cell.performClick();
        ActivityController<TestStudyActivity> lesson = Robolectric.buildActivity(TestStudyActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup();
        TestStudyActivity free = lesson.get();
        AreaB.waitFor(() -> AreaB.shows(free, "呼吸系统高频考点"));
        assertTrue(AreaB.shows(free, "临床执业医师全程班"));
        AreaB.waitFor(() -> AreaB.shows(free, "00:10:00"));   // the lesson's own length, read from its media
        // the picture fills its 16:9 box at the top, the controls over its bottom; a tap on it hides them, a second shows them
        View box = free.findViewById(R.id.root_overlay), picture = free.findViewById(R.id.video_player), controls = free.findViewById(R.id.player_container);
        assertEquals(0, box.getTop());
        assertEquals(box.getWidth() * 9 / 16, box.getHeight());
        assertEquals(box.getHeight(), picture.getHeight());
        assertEquals(box.getHeight(), controls.getBottom());
        AreaS.finger(picture, 0);
        assertEquals(View.GONE, controls.getVisibility());
        AreaS.finger(picture, 0);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // SHARE opens the menu over the screen, its panel at the bottom; 企业微信 is refused by the stand-in and closes it, as does a touch outside
        AreaB.touch(free.findViewById(R.id.download_button));
        View panel = free.findViewById(R.id.ll_share), menu = (View) panel.getParent();
        assertEquals(free.findViewById(android.R.id.content).getHeight(), menu.getHeight());
        assertEquals(menu.getHeight(), panel.getBottom());
        AreaB.touch(free.findViewById(R.id.ll_share_tk_weixin_friends));
        AreaB.waitFor(() -> "不支持企业微信分享".equals(AreaS.lastToast()));
        assertNull(menu.getParent());
        AreaB.touch(free.findViewById(R.id.download_button));
        AreaS.finger(menu, .5f, .1f, 0, 0);
        assertNull(menu.getParent());
        // full screen turns the screen, and the box takes it all; back turns it again, to the 16:9 box
        assertEquals(R.drawable.video_full, Shadows.shadowOf(((ImageView) free.findViewById(R.id.share_button)).getDrawable()).getCreatedFromResId());
        AreaB.touch(free.findViewById(R.id.share_button));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, free.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        lesson.configurationChange();
        AreaB.waitFor(() -> box.getHeight() == box.getRootView().getHeight());
        AreaB.touch(free.findViewById(R.id.back_button));
        RuntimeEnvironment.setQualifiers("+port");
        lesson.configurationChange();
        AreaB.waitFor(() -> box.getHeight() < box.getRootView().getHeight());
        assertEquals(box.getWidth() * 9 / 16, box.getHeight());
        assertFalse(free.isFinishing());
        lesson.pause().stop().destroy();   // left, which stops its playback clock
        // the list's BACK and SHARE show their words: SHARE opens the share menu, and once it is closed BACK leaves the list
        ImageView back = list.findViewById(R.id.back_button), share = list.findViewById(R.id.share_button);
        assertEquals(R.drawable.video_back, Shadows.shadowOf(back.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.video_share, Shadows.shadowOf(share.getDrawable()).getCreatedFromResId());
        AreaB.touch(share);
        View listMenu = (View) list.findViewById(R.id.ll_share).getParent();
        AreaS.finger(listMenu, .5f, .1f, 0, 0);
        assertNull(listMenu.getParent());
        AreaB.touch(back);
        assertTrue(list.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aRatingSentCountsInTheCoursesAverage() throws Exception {
        // the course page's 查看全部评价, touched where it is drawn, opens the reviews
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, new Intent().putExtra("wid", "101")).setup().get();
        View all = AreaB.text(detail, "查看全部评价");
        AreaB.touch(all);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        AreaB.waitFor(() -> AreaB.shows(comments, "4.5"));
        AreaB.touch(AreaB.text(comments, "写评价"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AreaB.touch(((ViewGroup) dialog.findViewById(R.id.stars2)).getChildAt(3));   // 不错哦
        ((EditText) dialog.findViewById(R.id.content)).setText("讲得不错");
        dialog.findViewById(R.id.go).performClick();
        AreaB.waitFor(() -> AreaB.shows(comments, "讲得不错"));
        assertTrue(AreaB.shows(comments, LocalDate.now(ZoneId.of("Asia/Shanghai")).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))));
        assertEquals(4, litStars(comments.findViewById(R.id.button_layout), R.mipmap.ic_star_yellow));   // the own rating

        // seed ratings 5 and 4, and this one: the fourth star, sent as 4 and listed under 4星; dated today by the stand-in
        ActivityNavigator.openComment(host, "101", false);
        CommentActivity again = next(CommentActivity.class);
        AreaB.waitFor(() -> AreaB.shows(again, "4.3"));
        assertEquals(66, ((CommentView) again.findViewById(R.id.comment_view)).scoreRates[1]);
        assertTrue(AreaB.shows(again, "讲得不错") && AreaB.shows(again, LocalDate.now().toString()));
        View row = (View) AreaB.find(again.findViewById(R.id.list_view), "讲得不错").getParent();
        assertEquals(4, litStars(row.findViewById(R.id.score_layout), R.mipmap.ic_star_yellow));
        assertEquals(4, litStars(again.findViewById(R.id.button_layout), R.mipmap.ic_star_yellow));
        // the course page counts it too: its average and bars
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class, new Intent().putExtra("wid", "101")).setup().get();
        AreaB.text(course, "4.3");
        assertArrayEquals(new int[] {33, 66, 0, 0, 0}, ((CommentView) course.findViewById(R.id.comment_view)).scoreRates);
        View listed = (View) AreaB.find(course.getWindow().getDecorView(), "讲得不错").getParent();   // and lists it with its four stars
        assertEquals(4, litStars(listed.findViewById(R.id.linear_layout2), R.raw.score_star_on));
    }

    /** How many of the stars are drawn lit. */
    private static int litStars(ViewGroup stars, int lit) {
        int n = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            ImageView star = (ImageView) stars.getChildAt(i);
            if (star.isShown() && star.getWidth() > 0 && Shadows.shadowOf(star.getDrawable()).getCreatedFromResId() == lit) n++;
        }
        return n;
    }

    @Test
    public void commentingAsksAGuestToSignInFirst() {
        PrefsUtil.putPrefString("login", "false");
        ActivityNavigator.openComment(host, "101", false);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void shortVideoFeedListsTheVideosAndTakesALike() throws Exception {
        ShortVFragment feed = Robolectric.buildActivity(ShortVFragment.class).setup().get();
        AreaB.waitFor(() -> AreaB.shows(feed, "三分钟记住肺炎分型"));
        ShortVidListFrag all = (ShortVidListFrag) feed.fragments.get(0);
        AreaB.waitFor(() -> all.listView.getChildCount() > 0);   // its rows are laid out in a later frame
        all.listView.getChildAt(0).findViewById(R.id.ll_short_vid_like).performClick();
        AreaB.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        AreaB.waitFor(() -> AreaB.shows(feed, "87"));

        ShortVFragment again = Robolectric.buildActivity(ShortVFragment.class).setup().get();
        // the feed first shows the cached page, then the server's, which knows the like and counts it
        AreaB.waitFor(() -> !again.fragments.isEmpty() && ((ShortVidListFrag) again.fragments.get(0)).datas.stream()
                .anyMatch(v -> v.getVideo_Id() == 1 && v.isPraise() && v.getPraise_Count() == 87));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aShortVideoPausesAndPlaysOnByTouchOnceMoreVideosLoad() throws Exception {
        ShortVFragment feed = Robolectric.buildActivity(ShortVFragment.class).setup().get();
        AreaB.waitFor(() -> !feed.fragments.isEmpty() && ((ShortVidListFrag) feed.fragments.get(0)).listView.getChildCount() > 1);
        ShortVidListFrag all = (ShortVidListFrag) feed.fragments.get(0);
        AreaB.touch(all.listView.getChildAt(all.datas.size() - 2).findViewById(R.id.rl_short_vid_cover)); // its page asks for the next
        int listed = all.datas.size();
        ShortVidActivity video = Robolectric.buildActivity(ShortVidActivity.class, Shadows.shadowOf(feed).getNextStartedActivity()).setup().get();
        AreaB.waitFor(() -> video.videoList.size() > listed && video.playerView.isPlaying());
        View page = video.binding.recyclerView.getChildAt(0), play = page.findViewById(R.id.iv_sp_play);
        AreaB.touch(page);
        assertTrue(!video.playerView.isPlaying() && play.getAlpha() > 0); // paused, PLAY shown
        AreaB.touch(play);
        long at = video.playerView.getCurrentPosition();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(video.playerView.isPlaying() && video.playerView.getCurrentPosition() > at);
    }

    @Test
    public void myCoursesListsTheCoursesOwned() throws Exception {
        ActivityNavigator.openMyCourse(host);
        MyCourseActivity mine = next(MyCourseActivity.class);
        AreaB.waitFor(() -> AreaB.shows(mine, "临床执业医师全程班"));
        assertTrue(AreaB.shows(mine, "有效期: 2027-12-31"));
    }

    @Test
    public void myCoursesTellsAUserWithoutCoursesSo() throws Exception {
        AreaS.signIn("13800000002", "654321");
        ActivityNavigator.openMyCourse(host);
        MyCourseActivity mine = next(MyCourseActivity.class);
        AreaB.waitFor(() -> mine.binding.empty.getRoot().getVisibility() == View.VISIBLE);
    }
}
