package com.belraren.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belraren.InFlightRequests;
import com.belraren.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.main.MainActivity;
import com.belraren.main.MainFragment;
import com.belraren.main.TikuFragment;
import com.belraren.main.tiku.TkCommentActivity;
import com.belraren.main.tiku.content.ModeSelectActivity;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.main.tiku.tk0122.TestListActivity;
import com.belraren.main.tiku.tk0122.TkAnalysisActivity;
import com.belraren.main.tiku.tk0122.TkAnalysisRankActivity;
import com.belraren.main.tiku.tk0122vip.VipModulesDetailActivity;
import com.belraren.main.tiku.tk0122vip.VipModulesListActivity;
import com.belraren.main.tiku.tk0122vip.VipShopActivity;
import com.belraren.main.tiku.tksmallpaper.SmallPaperActivity;
import com.belraren.main.tiku.tksmallpaper.SmallPaperDailyActivity;
import com.belraren.main.tiku.tksmallpaper.SmallPaperListActivity;
import com.belraren.main.tiku.tksmallpaper.SmallPaperListFrag;
import com.belraren.s.AreaS;
import com.belraren.view.StudyDayView;
import com.belraren.view.test.RadarView;

import app.api.ApiService;
import app.ui.binding.StudyOverviewBinding;
import app.share.ActivityNavigator;
import app.share.AudioPlayerOverlay;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

/** Small papers, famous-teacher questions, the analysis and its ranking, the VIP modules and shop, and the mode select. */
@RunWith(RobolectricTestRunner.class)
public class PapersTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void smallPaperFromTheHomeTabShowsItsFreePointAndLocksTheRest() throws Exception {
        AreaD.start();
        // a cold start: nothing has made the question-bank wrapper yet
        ApiService.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaD.tapRow(AreaS.fragment(main, MainFragment.class).entryRecycler, "小纸条");
        SmallPaperListActivity list = AreaD.follow(main, SmallPaperListActivity.class);
        AreaD.waitFor(() -> AreaD.shows(list, "已掌握0/3篇"));
        // the name reads on its light tint
        TextView name = AreaS.fragment(list, SmallPaperListFrag.class).gridView.getChildAt(0).findViewById(R.id.name_view);
        assertNotEquals(Color.WHITE, name.getCurrentTextColor());
        AreaS.fragment(list, SmallPaperListFrag.class).gridView.performItemClick(null, 0, 0);
        SmallPaperActivity paper = AreaD.follow(list, SmallPaperActivity.class);
        AreaD.waitFor(() -> AreaD.shows(paper, "肺炎链球菌肺炎的典型痰液为铁锈色痰。"));
        assertFalse(AreaD.shows(paper, "单独购买"));
        // the first-run guide gives way to a touch; PREV answers at the first point, NEXT turns the paper
        AreaS.touch(paper.binding.imageBar.getRoot());
        assertFalse(paper.binding.imageBar.getRoot().isShown());
        AreaS.touch(paper.findViewById(R.id.tab_icon3));
        assertEquals("已经是第一页", AreaS.lastToast());
        AreaS.touch(paper.findViewById(R.id.tab_icon2));
        assertEquals(1, paper.binding.contentPager.getCurrentItem());
        AreaD.waitFor(() -> AreaD.shows(paper, "单独购买"));
        assertFalse(AreaD.shows(paper, "吸烟是最重要的环境发病因素。"));
        // 单独购买 opens the pay picker with 支付宝 checked; a touch on 微信支付 moves the check, CLOSE closes it
        AreaS.settle(500);   // the purchase view laid out
        AreaS.touch(paper.findViewById(R.id.dialog_smallpaper_buy));
        ImageView alipay = paper.findViewById(R.id.avatar_image), weChat = paper.findViewById(R.id.share_image);
        assertEquals(R.raw.radio_checked, shadowOf(alipay.getDrawable()).getCreatedFromResId());
        assertEquals(R.raw.radio_unchecked, shadowOf(weChat.getDrawable()).getCreatedFromResId());
        AreaS.touch((View) weChat.getParent());
        assertEquals(R.raw.radio_unchecked, shadowOf(alipay.getDrawable()).getCreatedFromResId());
        assertEquals(R.raw.radio_checked, shadowOf(weChat.getDrawable()).getCreatedFromResId());
        AreaS.touch(paper.findViewById(R.id.favorite_image));
        assertFalse(alipay.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void smallPaperAudioPlaysTheRecordingOfEachPoint() throws Exception {
        SmallPaperActivity paper = vipPaper();
        ImageView audio = paper.findViewById(R.id.more_icon), play = paper.binding.navBar.playButton;
        assertEquals(R.raw.panel_open, shadowOf(audio.getDrawable()).getCreatedFromResId());   // AUDIO
        AreaS.touch(audio);
        AreaS.touch(paper.binding.navBar.loopButton);   // one point over and over (the list loop goes on to the next at the end)
        for (long length : new long[]{36000, 45000}) {   // the first point, then the second (NEXT)
            playsAndStops(play, paper.audioHelper, length);
            AreaS.touch(paper.binding.navBar.nextButton);
        }
        AreaS.touch(audio);   // CLOSE, in sight above the open bar
        assertFalse(play.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void smallPaperWhollyMasteredOffersTheWayBack() throws Exception {
        SmallPaperActivity paper = vipPaper();
        for (int point = 1; point <= 3; point++) {   // 掌握了 on each point, which then moves on to the next
            AreaS.touch(paper.findViewById(R.id.info_layout));
            int next = point;
            AreaD.waitFor(() -> paper.binding.contentPager.getCurrentItem() == next || ShadowDialog.getLatestDialog() != null);
        }
        TextView back = ShadowDialog.getLatestDialog().findViewById(R.id.finish_go);
        assertEquals("返回", back.getText().toString());
        AreaS.touch(back);
        assertTrue(paper.isFinishing());
    }

    /** A VIP's (every point open) first small paper, opened from the home tab's 小纸条, the first-run guide put away. */
    private static SmallPaperActivity vipPaper() throws Exception {
        AreaD.start();
        AreaD.signIn("13800000006", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaD.tapRow(AreaS.fragment(main, MainFragment.class).entryRecycler, "小纸条");
        SmallPaperListActivity list = AreaD.follow(main, SmallPaperListActivity.class);
        AreaD.waitFor(() -> AreaD.shows(list, "已掌握"));
        AreaS.fragment(list, SmallPaperListFrag.class).gridView.performItemClick(null, 0, 0);
        SmallPaperActivity paper = AreaD.follow(list, SmallPaperActivity.class);
        AreaD.waitFor(() -> AreaD.shows(paper, "肺炎链球菌肺炎的典型痰液为铁锈色痰。"));
        AreaS.touch(paper.binding.imageBar.getRoot());   // the guide
        return paper;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dailyPaperAudioPlaysThePointsRecording() throws Exception {
        AreaD.start();
        SmallPaperDailyActivity daily = daily(Robolectric.buildActivity(MainActivity.class).setup().get());
        AreaS.touch(daily.binding.moreIcon);   // AUDIO
        ImageView play = daily.binding.topBar.playButton;
        playsAndStops(play, daily.audioHelper, 36000);
        // the open bar lies between 小纸条列表 and the bottom row, each of which takes its touch
        AreaS.touch(daily.binding.dateText);   // 速记
        AreaS.touch(daily.binding.authorText);   // 正文
        assertEquals(daily.colorSelected, daily.binding.authorText.getCurrentTextColor());
        assertEquals(daily.colorUnselected, daily.binding.dateText.getCurrentTextColor());
        AreaS.touch(daily.binding.infoLayout);   // 掌握, taken back by a second touch once the first is saved (two saves at once may land in either order)
        assertEquals("已掌握", daily.binding.titleText.getText().toString());
        AreaD.waitFor(() -> !InFlightRequests.running());
        AreaS.touch(daily.binding.infoLayout);
        assertEquals("掌握了", daily.binding.titleText.getText().toString());
        AreaD.waitFor(() -> !InFlightRequests.running());
        AreaS.touch(daily.binding.thirdLabel);
        AreaD.follow(daily, SmallPaperListActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void smallPaperTilesCountThePointsAndTheUsersOwnMastered() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaD.signIn("13800000002", "654321");
        AreaS.touch(daily(main).binding.infoLayout);   // 掌握 the day's point, the first of 呼吸系统要点's three
        AreaD.waitFor(() -> !InFlightRequests.running());
        for (String[] user : new String[][]{{"13800000002", "654321", "已掌握1/3篇"}, {"13800000001", "123456", "已掌握0/3篇"}}) {
            AreaD.signIn(user[0], user[1]);
            AreaD.tapRow(AreaS.fragment(main, MainFragment.class).entryRecycler, "小纸条");
            SmallPaperListActivity list = AreaD.follow(main, SmallPaperListActivity.class);
            AreaD.waitFor(() -> AreaD.shows(list, user[2]) && AreaD.shows(list, "已掌握0/1篇"));   // 循环系统要点 holds one point
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dailyPaperMasteryIsTakenBackByASecondTouch() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaD.signIn("13800000009", "123456");   // another user masters the point
        AreaS.touch(daily(main).binding.infoLayout);
        AreaD.signIn("13800000003", "123456");
        SmallPaperDailyActivity daily = daily(main);
        assertEquals("掌握了", daily.binding.titleText.getText().toString());
        AreaS.touch(daily.binding.infoLayout);
        assertEquals("已掌握", daily.binding.titleText.getText().toString());
        answered();   // the mark reaches the stand-in before the touch that takes it back sends its own
        AreaS.touch(daily.binding.infoLayout);   // taken back
        assertEquals("已取消掌握", AreaS.lastToast());
        answered();
        daily = daily(main);   // reopened
        assertEquals("掌握了", daily.binding.titleText.getText().toString());
        AreaS.touch(daily.binding.infoLayout);
        assertEquals("已掌握", daily(main).binding.titleText.getText().toString());
        AreaD.signIn("13800000009", "123456");   // the other user's mark stands
        assertEquals("已掌握", daily(main).binding.titleText.getText().toString());
    }

    /** Waits for the answer of the request just sent (its call's thread is named once it runs). */
    private static void answered() throws Exception {
        AreaS.settle(100);
        AreaD.waitFor(() -> !InFlightRequests.running());
    }

    /** A touch on PLAY plays the recording (PAUSE, the player's time moves, the recording's length); a second touch stops it. */
    private static void playsAndStops(ImageView play, AudioPlayerOverlay audio, long length) throws Exception {
        AreaS.touch(play);
        // the player's own time, read before the bar's next tick (1 s): here a recording plays to its end at once, and that
        // tick's end goes back to the start and loads it again, whose load end plays it once more over a touch between
        AreaD.waitFor(() -> R.raw.audio_pause == shadowOf(play.getDrawable()).getCreatedFromResId() && audio.getPlayer().getCurrentPosition() > 0);
        assertEquals(length, audio.getPlayer().getDuration());
        AreaS.touch(play);
        assertEquals(R.raw.audio_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    /** The home tab's 学习计划 (每日一练) opened once the app's requests are answered, with its point; the first-run guide put away. */
    private static SmallPaperDailyActivity daily(MainActivity main) throws Exception {
        MainFragment home = AreaS.fragment(main, MainFragment.class);
        AreaD.waitFor(() -> home.studyNameText.length() > 0 && !InFlightRequests.running());
        home.studyPlanLayout.performClick();
        SmallPaperDailyActivity daily = AreaD.follow(main, SmallPaperDailyActivity.class);
        AreaD.waitFor(() -> daily.currentPoint != null);
        if (daily.binding.middleBar.getRoot().isShown()) AreaS.touch(daily.binding.middleBar.getRoot());
        return daily;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void famousTeacherQuestionsOpenFromTheTab() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PracticeTest.answerFirstAndHandIn(AreaD.firstPaper(main), 0);
        TikuFragment tab = AreaD.tikuTab(main);
        AreaD.waitFor(() -> tab.famousTeacherBean != null);
        tab.getView().findViewById(R.id.avatar_home_fragment).performClick();
        TestListActivity list = AreaD.follow(main, TestListActivity.class);
        AreaD.waitFor(() -> AreaD.shows(list, "心血管高频考点"));
        assertTrue(AreaD.shows(list, "名师讲题"));
        // the paper's row shows the user's latest attempt
        AreaD.waitFor(() -> AreaD.shows(list, "呼吸系统练习一") && AreaD.shows(list, "题量：1/3") && AreaD.shows(list, "正确率：33%"));
        // its paper's teacher videos (视频): COMMENT opens the video's comments, which read on the layer
        AreaS.touch(AreaD.find(list.getWindow().getDecorView(), "呼吸系统练习一"));
        TKTestActivity test = AreaD.follow(list, TKTestActivity.class);
        View layer = test.findViewById(R.id.content_test_video);
        RecyclerView videos = layer.findViewById(R.id.recycler);
        AreaD.waitFor(() -> test.findViewById(R.id.option_listview) != null && ((ListView) test.findViewById(R.id.option_listview)).getCount() > 0 && videos.getChildCount() > 0);
        AreaS.touch(test.findViewById(R.id.tv_mode_recite));
        for (View guide = test.findViewById(R.id.guide_teacher); guide.isShown(); ) AreaS.touch(guide);
        // the row's PLAY lies on screen under the page's BACK and takes a touch (it hides while the video plays)
        View row = videos.getChildAt(0), play = row.findViewById(R.id.iv_play);
        for (View control : new View[]{play, row.findViewById(R.id.img_fullScreen)})
            assertTrue(AreaS.whole(control));
        AreaS.touch(play);
        AreaD.waitFor(() -> !play.isShown());
        AreaS.touch(row.findViewById(R.id.iv_dispute));
        AreaD.waitFor(() -> AreaD.shows(layer, "粉红色泡沫痰是肺水肿。"));
        assertTrue(AreaS.contrast((TextView) AreaD.find(layer, "粉红色泡沫痰是肺水肿。"), layer) >= 3);   // the newest, listed first
        // the count reads the listed comments; with the dialog that COMMENT opened put away, a touch on the entry opens it
        // again, and the comment sent from it is listed and counted
        assertEquals("共2条评论", ((TextView) layer.findViewById(R.id.subtitle)).getText().toString());
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.dismiss();
        AreaS.touch(layer.findViewById(R.id.message_list_page));
        assertTrue(edit.isShowing());
        ((TextView) edit.findViewById(R.id.input_edit)).setText("痰的颜色要分清。");
        AreaS.touch(edit.findViewById(R.id.submit_button));
        AreaD.waitFor(() -> AreaD.shows(layer, "痰的颜色要分清。"));
        assertEquals("共3条评论", ((TextView) layer.findViewById(R.id.subtitle)).getText().toString());
        // the comment liked in 我的评论 shows its liked mark once the panel loads again (after the next send)
        ActivityNavigator.openTkComment(test);
        TkCommentActivity mine = AreaD.follow(test, TkCommentActivity.class);
        AreaD.waitFor(() -> AreaD.shows(mine, "痰的颜色要分清。"));
        AreaS.finger(BooksTest.comment(mine, "痰的颜色要分清。").findViewById(R.id.ll_thing), 0);
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);   // the screen sends a comment's last tap after 1.5 s
        AreaD.waitFor(() -> !InFlightRequests.running());
        // an empty send is refused and adds nothing; a reply sent from a row's 回复 is listed under that comment
        ListView comments = layer.findViewById(R.id.list);
        AreaS.touch(layer.findViewById(R.id.message_list_page));
        AreaS.touch(edit.findViewById(R.id.submit_button));
        assertEquals("请输入内容", AreaS.lastToast());
        AreaS.touch(comments.getChildAt(0).findViewById(R.id.discuss_button));
        ((TextView) edit.findViewById(R.id.input_edit)).setText("白色黏痰见于慢支。");
        AreaS.touch(edit.findViewById(R.id.submit_button));
        AreaD.waitFor(() -> comments.getCount() == 4);
        assertEquals(R.raw.discuss_praised, shadowOf(((ImageView) comments.getChildAt(0).findViewById(R.id.discuss_icon)).getDrawable()).getCreatedFromResId());
        AreaS.finger(comments, -300);
        assertEquals(1, comments.getPositionForView(AreaD.find(comments, "白色黏痰见于慢支。")));   // under the comment, listed first
        assertEquals("共3条评论", ((TextView) layer.findViewById(R.id.subtitle)).getText().toString());
        // the panel ends above the player's control bar: a touch at its lower corner stays on it and leaves the speeds shut
        AreaS.finger(layer.findViewById(R.id.empty_container), .95f, .98f, 0, 0);
        assertFalse(test.findViewById(R.id.content_speed).isShown());
        // the comments open over the video list, which keeps its page; CLOSE puts them away and the full-screen control takes a touch
        assertTrue(videos.getHeight() > 0 && videos.isShown());
        AreaS.touch(layer.findViewById(R.id.avatar_list_page));
        AreaS.touch(row.findViewById(R.id.img_fullScreen));
        assertTrue(layer.findViewById(R.id.full_screen_container).isShown());
        // in full screen the header's own controls lie on screen under the video: PAUSE pauses and PLAY plays, its BACK returns to the list
        View header = layer.findViewById(R.id.header), next = header.findViewById(R.id.btn_next);
        ImageView pause = header.findViewById(R.id.btn_play);
        AliyunVodPlayerView player = (AliyunVodPlayerView) ((ViewGroup) header.findViewById(R.id.full_screen_container)).getChildAt(0);
        assertTrue(AreaS.whole(next) && player.isPlaying());
        AreaS.touch(pause);
        assertTrue(!player.isPlaying() && shadowOf(pause.getDrawable()).getCreatedFromResId() == R.drawable.ev_video_play);
        AreaS.touch(pause);
        assertTrue(player.isPlaying());
        AreaS.touch(header.findViewById(R.id.btn_back));
        assertTrue(!header.isShown() && videos.isShown() && player.getParent() == videos.getChildAt(0).findViewById(R.id.rela_video));
    }

    @Test
    public void analysisChartsTheWeekAndTheRankingOpensWithTheUsersOwnStanding() throws Exception {
        AreaD.start();
        // a user with no answers of their own before this paper
        AreaD.signIn("13800000006", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PracticeTest.answerFirstAndHandIn(AreaD.firstPaper(main), 0);
        TikuFragment tab = AreaD.tikuTab(main);
        AreaD.waitFor(() -> tab.studyTimeText != null);
        tab.getView().findViewById(R.id.footer_layout_home_fragment).performClick();
        TkAnalysisActivity analysis = AreaD.follow(main, TkAnalysisActivity.class);
        StudyDayView days = analysis.binding.itemFooter.dayView;
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM.dd");
        AreaD.waitFor(() -> LocalDate.now().format(md).equals(days.dateLabels[6]));
        assertTrue(AreaD.shows(analysis, "1 题") && AreaD.shows(analysis, "100 %"));
        assertEquals(LocalDate.now().minusDays(6).format(md), days.dateLabels[0]);
        // it opens on 今日 (the chosen look) with one chart; 本周 and 今日 swap the charts in one place
        StudyOverviewBinding tabs = analysis.binding.itemFooter;
        assertEquals(R.drawable.shape_tk_layer_checked, shadowOf(tabs.textOne.getBackground()).getCreatedFromResId());
        assertTrue(days.isShown() && !tabs.weekView.isShown());
        assertEquals("每日做题榜", tabs.textFour.getText().toString());
        tabs.textTwo.performClick();
        assertTrue(!days.isShown() && tabs.weekView.isShown() && tabs.weekView.getTop() == days.getTop());
        assertEquals("每周做题榜", tabs.textFour.getText().toString());
        tabs.textOne.performClick();
        assertTrue(days.isShown() && !tabs.weekView.isShown());
        // sites that come in after the page has drawn its radar are drawn on it
        RadarView radar = analysis.binding.itemActions.radaritemView;
        AreaD.waitFor(() -> !radar.isShown());   // this user's reply holds no sites
        radar.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        TkAnalysisActivity.handleModuleResponse(analysis, "{\"Code\":\"200\",\"Data\":{\"statisticsMoudle3s\":[{\"Name\":\"呼吸\",\"MyAvg\":80},"
                + "{\"Name\":\"循环\",\"MyAvg\":40},{\"Name\":\"消化\",\"MyAvg\":60}]}}", 200);
        assertTrue(radar.isShown() && radar.isDirty());
        // another user, who has answered nothing yet, ranks after the users who have
        AreaD.signIn("13800000005", "123456");
        analysis.binding.btmLayout.performClick();
        TkAnalysisRankActivity rank = AreaD.follow(analysis, TkAnalysisRankActivity.class);
        AreaD.waitFor(() -> AreaD.shows(rank, "0题"));
        assertFalse(AreaD.shows(rank, "第1名"));
        // the day/week/total tabs show their titles alone, not the module list's rows
        assertFalse(AreaD.shows(rank, "成绩"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void vipModulesOpenTheirPapersAndTheShopListsItsOffers() throws Exception {
        AreaD.start();
        ShadowView.setUseRealDrawTraversals(true);   // its windows draw frames as a device's do: the pulls' spinners move as drawn
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TikuFragment tab = AreaD.tikuTab(main);
            AreaD.waitFor(() -> AreaD.shows(tab.getBinding().tabRow, "呼吸系统冲刺"));
            assertEquals("题库精选", label(tab.getBinding().tabRow, "呼吸系统冲刺", R.id.state));
            // the tile with no papers yet carries the new tag, readable on its fill; the one with papers none
            TextView tag = tile(tab.getBinding().tabRow, "呼吸系统冲刺").findViewById(R.id.new_tag);
            assertTrue(tag.isShown() && "新".contentEquals(tag.getText()) && tag.getWidth() > 0 && AreaS.contrast(tag, tag) >= 4.5);
            assertFalse(tile(tab.getBinding().tabRow, "心血管高频考点").findViewById(R.id.new_tag).isShown());
            tab.getView().findViewById(R.id.count_text_home_fragment).performClick();
            VipModulesListActivity modules = AreaD.follow(main, VipModulesListActivity.class);
            AreaD.waitFor(() -> AreaD.shows(modules, "心血管高频考点"));
            assertEquals("题库精选", label(modules.getWindow().getDecorView(), "呼吸系统冲刺", R.id.status));
            // a touch below the rows throws nothing; a pull on the list asks the stand-in for the modules again
            AreaS.finger(modules.binding.getRoot(), .5f, .95f, 0, 0);
            long asked = asked("Exam/SpecialTrainingDetail");
            AreaD.signIn("13800000006", "123456");   // a question-bank member: the VIP module comes unlocked
            AreaS.finger(modules.binding.listView, .5f, .1f, 0, 600);
            AreaD.waitFor(() -> asked("Exam/SpecialTrainingDetail") > asked && !modules.binding.refreshLayout.isRefreshing());
            assertEquals("已解锁", label(modules.getWindow().getDecorView(), "呼吸系统冲刺", R.id.status));
            AreaS.shot(modules, null, "vip-modules-member.png");
            AreaS.touch(AreaD.find(modules.getWindow().getDecorView(), "心血管高频考点"));
            VipModulesDetailActivity detail = AreaD.follow(modules, VipModulesDetailActivity.class);
            AreaD.waitFor(() -> AreaD.shows(detail, "2024年真题模拟卷"));
            ActivityNavigator.openVipShop(main);
            VipShopActivity shop = AreaD.follow(main, VipShopActivity.class);
            AreaD.waitFor(() -> AreaD.shows(shop, "￥39"));
            // back on the tab (the optional update set aside), a pull reloads its tiles: the member's reads 已解锁 there too
            main.findViewById(R.id.update_rl).performClick();
            long tiles = asked("Exam/SpecialTrainingTop3");
            AreaS.finger(tab.getBinding().refreshLayout, .5f, .1f, 0, 600);
            AreaD.waitFor(() -> asked("Exam/SpecialTrainingTop3") > tiles && !InFlightRequests.running());
            AreaS.settle(100);
            assertEquals("已解锁", label(tab.getBinding().tabRow, "呼吸系统冲刺", R.id.state));
            AreaS.shot(main, null, "tiku-tab-member.png");
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    /** The label (the view of id status) on the VIP tile that shows the name. */
    private static String label(View screen, String name, int status) {
        return String.valueOf(((TextView) tile(screen, name).findViewById(status)).getText());
    }

    /** The VIP tile that shows the name. */
    private static View tile(View screen, String name) {
        View tile = AreaD.find(screen, name);
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        return tile;
    }

    /** The stand-in's answers to the request of the path, as the app logs them. */
    private static long asked(String path) {
        return ShadowLog.getLogs().stream().filter(l -> String.valueOf(l.msg).startsWith("接口：") && l.msg.contains(path)).count();
    }

    @Test
    public void modeSelectStartsThePaperInTheChosenMode() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startActivity(new Intent(main, ModeSelectActivity.class).putExtra("name", "呼吸系统练习一").putExtra("mid", 1).putExtra("tid", 101));
        ModeSelectActivity select = AreaD.follow(main, ModeSelectActivity.class);
        select.findViewById(R.id.rl_exam).performClick();
        Intent next = shadowOf(select).peekNextStartedActivity();
        assertEquals(TKTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("tid", 0));
        assertTrue(next.getBooleanExtra("mode", false));
    }
}
