package com.belraren.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.belraren.R;
import com.belraren.ali.CacheDetailXActivity;
import com.belraren.base.BaseApplication;
import com.belraren.course.CacheActivity;
import com.belraren.course.VideoActivity;
import com.belraren.dlan.ClingUpnpService;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.coupon.CouponActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.s.AreaS;
import com.belraren.service.ExamplePlaybackService;
import com.belraren.video.AliPlayActivity;
import com.belraren.video.DLANActivity;
import com.belraren.video.PdfActivity;
import com.belraren.video.PlayDataFrag;
import com.belraren.video.PlayListFrag;
import com.belraren.video.VideoAIHelper;

import app.cast.DlnaManager;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.share.LiveVideoNavigator;
import app.share.PayLauncher;
import app.ui.binding.ContentSearchBinding;
import app.util.PrefsUtil;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * B2 take the course's coupon or choose it (选课), B3 play a lesson (its progress kept), B5 download it and play it
 * offline, B6 cast it to a TV, B7 its handout, all from the player as playCourse opens it; B13 background play and the
 * playback service.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private ClingUpnpService upnp;

    @Before
    public void signIn() throws Exception {
        Application app = AreaB.start();
        AreaB.signIn(AreaB.OWNER);
        // The system hands the player the UPnP service's binder when it binds it.
        upnp = Robolectric.buildService(ClingUpnpService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ClingUpnpService.class),
                new ComponentName(app, ClingUpnpService.class), upnp.onBind(null));
    }

    private ActivityController<AliPlayActivity> controller;

    private AliPlayActivity openPlayer(String wid) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveVideoNavigator.playCourse(host, wid);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(AliPlayActivity.class, intent).setup();
        AliPlayActivity player = controller.get();
        AreaB.waitFor(() -> AreaB.shows(player, "慢性阻塞性肺疾病"));
        return player;
    }

    /** The list row of a lesson in the player's catalogue tab. */
    private static View lessonRow(AliPlayActivity player, String lesson) {
        View row = AreaB.find(AreaS.fragment(player, PlayListFrag.class).recyclerView, lesson);
        while (row.getId() != R.id.parent) row = (View) row.getParent();
        return row;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLessonOfAClosedChapterIsOpenedAndPlayedByTouch() throws Exception {
        // a guest's player, on 请选择视频 before any lesson plays: the play/pause button shows PLAY, the length chip a time
        AppUtils.logout();
        AliPlayActivity guest = openPlayer("101");
        assertTrue(AreaB.shows(guest, "请选择视频"));
        assertEquals(R.raw.player_play, Shadows.shadowOf(guest.binding.forwardButton.getDrawable()).getCreatedFromResId());
        assertEquals("00:00", guest.binding.bottomControls.durationLabel.getText().toString());
        // the guest's touch on lesson 1 is sent to sign in; signed in there, lesson 1 and then lesson 2 play by touch
        AreaB.touch(guest.getWindow().getDecorView());   // the first-run guide
        AreaB.touch(AreaB.find(guest.findViewById(R.id.gridView_play_tab), "目录"));
        AreaB.touch(AreaB.find(lessonRow(guest, "慢性阻塞性肺疾病"), "慢性阻塞性肺疾病"));
        assertEquals("请登录后观看", AreaS.lastToast());
        Intent asked = Shadows.shadowOf(guest).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        ((TextView) login.findViewById(R.id.name_input)).setText(AreaB.OWNER);
        ((TextView) login.findViewById(R.id.phone_input)).setText("123456");
        AreaB.touch(login.findViewById(R.id.back));   // the terms ticked
        AreaB.touch(login.findViewById(R.id.detail_text));   // 登录
        AreaB.waitFor(login::isFinishing);
        Shadows.shadowOf(guest).receiveResult(asked, Shadows.shadowOf(login).getResultCode(), null);
        for (String[] lesson : new String[][] {{"1", "慢性阻塞性肺疾病", "31:00"}, {"2", "支气管哮喘", "28:40"}}) {
            AreaB.touch(AreaB.find(lessonRow(guest, lesson[1]), lesson[1]));   // each plays, for its own length
            AreaB.waitFor(() -> lesson[0].equals(guest.vid) && guest.binding.aliyunPlayer.isPlaying()
                    && lesson[2].equals(guest.binding.bottomControls.durationLabel.getText().toString()));
        }
        controller.pause();   // left
        AliPlayActivity player = openPlayer("101");
        AreaB.waitFor(() -> "1".equals(player.vid) && player.binding.aliyunPlayer.isPlaying());
        // both change once it plays: the lesson's own length, read from its media
        assertEquals("31:00", player.binding.bottomControls.durationLabel.getText().toString());
        assertEquals(R.raw.live_play, Shadows.shadowOf(player.binding.forwardButton.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);   // 20 s watched
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        AreaB.touch(AreaB.find(player.findViewById(R.id.gridView_play_tab), "目录"));
        AreaS.finger(AreaB.text(player, "第一章 呼吸系统(2)"), -600);   // the catalogue pushed up to its end
        AreaB.touch(AreaB.text(player, "循环系统(1)"));
        View lesson = AreaB.text(player, "心力衰竭");
        assertTrue(AreaS.whole(lesson));
        AreaB.touch(lesson);
        AreaB.waitFor(() -> "3".equals(player.vid) && player.binding.aliyunPlayer.isPlaying());

        // the first lesson's record: 20 s of its 31 minutes, not finished
        AliPlayActivity again = openPlayer("101");
        AreaB.waitFor(() -> AreaB.shows(again, "已学00:00:") && AreaB.shows(again, "/00:31:00"));
        // the back button shows its word, and a touch on it leaves the player
        assertEquals(R.drawable.video_back, Shadows.shadowOf(again.binding.backButton.getDrawable()).getCreatedFromResId());
        AreaB.touch(again.binding.backButton);
        assertTrue(again.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pauseAndPlayTakeEffectAndFullScreenAndBackKeepItPlaying() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.waitFor(() -> player.binding.aliyunPlayer.isPlaying());
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        // pause and play by the play/pause button twice, then pause and 继续播放: each play moves the position on
        for (View play : new View[] {player.binding.forwardButton, player.binding.forwardButton, player.binding.reloadButton}) {
            AreaB.touch(player.binding.forwardButton);
            long at = player.binding.aliyunPlayer.getCurrentPosition();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(at, player.binding.aliyunPlayer.getCurrentPosition());
            AreaB.touch(play);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(player.binding.aliyunPlayer.getCurrentPosition() > at);
        }
        // 全屏 turns the screen (the player handles the turn itself) to a 16:9 picture; its back button, to the portrait box
        View picture = player.binding.aliyunPlayer;
        for (int i = 0; i < 2; i++) {
            AreaB.touch(player.findViewById(R.id.port_pause));
            turn();
            assertTrue(controller.get() == player && picture.getWidth() * 9 == picture.getHeight() * 16 && picture.getWidth() > picture.getHeight());
            AreaB.touch(player.findViewById(R.id.cover_image));
            turn();
            assertTrue(picture.getWidth() * 9 / 16 == picture.getHeight() && player.binding.aliyunPlayer.isPlaying());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSubtitleSwitchIsGreenWhileSubtitlesShowAndGreyWhileHidden() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        ImageView subtitles = player.binding.backwardButton;   // 字幕
        float[] hsl = new float[3];
        for (int i = 0; i < 2; i++) {
            AreaB.touch(subtitles);
            ColorUtils.colorToHSL(AreaS.fill(subtitles, subtitles), hsl);
            assertTrue(player.subtitleEnabled ? hsl[0] > 90 && hsl[0] < 150 && hsl[1] > .3 : hsl[1] < .05);   // green while shown, grey while hidden
        }
    }

    /** The system turns the screen as the player asked and hands it the new configuration. */
    private void turn() {
        AreaS.turn(controller);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCourseChosenInItsPanelGoesOnToItsOrder() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        AreaB.touch(player.findViewById(R.id.repeat_button_player_controls));   // 选课
        ImageView close = player.findViewById(R.id.imgCancel);   // CLOSE hides the panel
        assertEquals(R.drawable.category_close, Shadows.shadowOf(close.getDrawable()).getCreatedFromResId());
        AreaB.touch(close);
        assertEquals(View.INVISIBLE, player.findViewById(R.id.overlay).getVisibility());
        AreaB.touch(player.findViewById(R.id.repeat_button_player_controls));
        AreaB.touch(AreaB.find(player.findViewById(R.id.grid), "临床执业医师全程班"));
        assertEquals("￥1980.0", ((TextView) player.findViewById(R.id.msg)).getText().toString());
        // the picked chip's name reads on its fill
        TextView chip = (TextView) AreaB.find(player.findViewById(R.id.grid), "临床执业医师全程班");
        Bitmap fill = Bitmap.createBitmap(chip.getWidth(), chip.getHeight(), Bitmap.Config.ARGB_8888);
        chip.getBackground().draw(new Canvas(fill));
        assertTrue(ColorUtils.calculateContrast(chip.getCurrentTextColor(), fill.getPixel(chip.getWidth() / 2, chip.getHeight() / 2)) >= 4.5);
        AreaB.touch(player.findViewById(R.id.rtv_buy));
        assertEquals(Collections.singletonList("101"), Shadows.shadowOf(player).getNextStartedActivity().getStringArrayListExtra("list"));
        controller.pause();   // under the order screen, which ends the lesson's study time
    }

    @Test
    public void theCoursesCouponIsTakenOnItsDetailTabAndHeldForCheckout() throws Exception {
        AreaS.signIn("13800000002", "654321");   // a buyer without coupons
        AliPlayActivity player = openPlayer("101");
        AreaB.waitFor(() -> AreaB.shows(player, "券后￥1880.0"));
        AreaB.click(player, "领取");
        AreaB.waitFor(() -> "领取成功".equals(AreaS.lastToast()));
        assertEquals(View.VISIBLE, player.findViewById(R.id.received_text).getVisibility());

        AliPlayActivity again = openPlayer("101");
        AreaB.waitFor(() -> AreaB.shows(again, "已领取"));
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        AreaB.waitFor(() -> mine.usableFragment.couponList.size() == 1);
        assertEquals("临床执业医师全程班优惠券", mine.usableFragment.couponList.get(0).getTitle());
        PayLauncher.startEnsure(again, "101");
        EnsureActivity ensure = Robolectric.buildActivity(EnsureActivity.class, Shadows.shadowOf(again).getNextStartedActivity()).setup().get();
        AreaB.waitFor(() -> ensure.binding.chapterList.getCount() == 1);
        assertEquals("临床执业医师全程班优惠券", ensure.binding.detailText2.getText().toString());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aDownloadedLessonIsListedOfflineAndPlaysBehindTheLicenceCheck() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        AliPlayActivity player = openPlayer("101");
        lessonRow(player, "支气管哮喘").findViewById(R.id.do_download).performClick();
        AreaB.waitFor(() -> {   // the download reports its progress as the device's time passes
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return AreaB.shows(player, "已下载");
        });

        // the player plays the lesson from its file, for the lesson's own length; 20 s leave it unfinished
        AliPlayActivity offline = openPlayer("101");
        AreaB.waitFor(() -> "1".equals(offline.vid) && offline.binding.aliyunPlayer.isPlaying());   // its first lesson open, before another is picked
        lessonRow(offline, "支气管哮喘").performClick();
        AreaB.waitFor(() -> String.valueOf(offline.currentUrl).endsWith("v1002_0.mp4") && offline.binding.aliyunPlayer.isPlaying()
                && "28:40".equals(offline.binding.totalTimeText.getText().toString()));   // its length, shown once it is prepared
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        controller.pause();   // left, which keeps the record
        AliPlayActivity again = openPlayer("101");
        AreaB.waitFor(() -> AreaB.shows(again, "/00:28:40") && AreaB.find(lessonRow(again, "支气管哮喘"), "已学00:00:") != null);

        ActivityNavigator.openCache(player);
        CacheActivity cache = Robolectric.buildActivity(CacheActivity.class, Shadows.shadowOf(player).getNextStartedActivity()).setup().get();
        AreaB.waitFor(() -> AreaB.shows(cache, "临床执业医师全程班") && AreaB.shows(cache, "已下载1个视频"));
        cache.binding.commentList.performItemClick(null, 1, 1);
        CacheDetailXActivity lessons = Robolectric.buildActivity(CacheDetailXActivity.class, Shadows.shadowOf(cache).getNextStartedActivity()).setup().get();
        AreaB.waitFor(() -> AreaB.shows(lessons, "录播课-呼吸系统") && AreaB.shows(lessons, "支气管哮喘"));
        // the licence server's stand-in refuses every file, so the player opens only as the check hands it on
        lessons.binding.listTwo.performItemClick(null, 1, 1);
        AreaB.waitFor(() -> "授权校验失败".equals(AreaS.lastToast()));
        assertNull(Shadows.shadowOf(lessons).getNextStartedActivity());

        Intent play = new Intent(lessons, VideoActivity.class).putExtra("bean", BaseApplication.cacheHelper.findHasByVid("2")).putExtra("wid", "101");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        AreaB.waitFor(() -> video.binding.player.isPlaying());
        assertTrue(AreaB.shows(video, "支气管哮喘"));
        assertFalse(AreaB.shows(video, "2倍速播放中"));
        video.binding.playIcon.performClick();
        assertFalse(video.binding.player.isPlaying());
        video.binding.thumbnail.performClick();
        assertEquals(View.GONE, video.binding.bottomBar.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void castListsTheTvsFoundAndCastsTheLessonToTheChosenOne() throws Exception {
        AliPlayActivity player = openPlayer("101");
        player.binding.lockButton.performClick();
        Intent intent = Shadows.shadowOf(player).getNextStartedActivity();
        assertEquals(DLANActivity.class.getName(), intent.getComponent().getClassName());
        DLANActivity dlan = Robolectric.buildActivity(DLANActivity.class, intent).setup().get();
        assertEquals(0, dlan.deviceList.getAdapter().getCount());

        upnp.getRegistry().addDevice(new Device(new DeviceDetails("客厅电视")));
        dlan.searchButton.performClick();
        AreaB.waitFor(() -> AreaB.shows(dlan, "客厅电视"));
        dlan.deviceList.performItemClick(null, 0, 0);
        assertEquals(108, Shadows.shadowOf(dlan).getResultCode());
        assertEquals("客厅电视", Shadows.shadowOf(dlan).getResultIntent().getStringExtra("DLAN"));

        // the player casts the lesson at the quality it starts on, without a tap on the quality panel
        Shadows.shadowOf(player).receiveResult(intent, 108, Shadows.shadowOf(dlan).getResultIntent());
        AreaB.waitFor(() -> AreaB.shows(player, "投屏中"));

        // the casting screen's controls, by touch: quality, pause and play, seek, TV, back
        TextView quality = player.findViewById(R.id.tv_qinxi);   // 清晰度, at the quality cast
        AreaB.touch(quality);
        AreaB.touch(player.findViewById(R.id.tv_gaoqing));
        assertEquals("高清", quality.getText().toString());
        List<Intent> told = Shadows.shadowOf(player).getBroadcastIntents();
        AreaB.touch(player.findViewById(R.id.btn_replay));
        assertEquals(DlnaManager.ACTION_PAUSED, told.get(told.size() - 1).getAction());
        AreaB.touch(player.findViewById(R.id.btn_replay));
        assertEquals(DlnaManager.ACTION_PLAYING, told.get(told.size() - 1).getAction());
        AreaB.touch(player.findViewById(R.id.mediacontroller_seekbar));   // to the middle of 31 minutes
        assertTrue(((TextView) player.findViewById(R.id.surface_current)).getText().toString().startsWith("00:15:"));
        AreaB.touch(AreaB.text(player, "换设备"));
        assertEquals(DLANActivity.class.getName(), Shadows.shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        AreaB.touch(player.findViewById(R.id.btn_return));
        assertFalse(player.castPlayer.isShown() || AreaB.shows(player, "投屏中"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void backPressedTwiceWhileCastingEndsTheCast() throws Exception {
        AliPlayActivity player = openPlayer("101");
        player.binding.lockButton.performClick();
        Intent intent = Shadows.shadowOf(player).getNextStartedActivity();
        DLANActivity dlan = Robolectric.buildActivity(DLANActivity.class, intent).setup().get();
        upnp.getRegistry().addDevice(new Device(new DeviceDetails("客厅电视")));
        dlan.searchButton.performClick();
        AreaB.waitFor(() -> AreaB.shows(dlan, "客厅电视"));
        dlan.deviceList.performItemClick(null, 0, 0);
        Shadows.shadowOf(player).receiveResult(intent, 108, Shadows.shadowOf(dlan).getResultIntent());
        AreaB.waitFor(() -> AreaB.shows(player, "投屏中"));
        player.onBackPressed();
        assertEquals("再点一次退出投屏", AreaS.lastToast());
        player.onBackPressed();
        assertFalse(player.castPlayer.isShown() || AreaB.shows(player, "投屏中"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theLessonsHandoutShowsInItsTab() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.waitFor(() -> player.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PlayDataFrag
                && ((PlayDataFrag) f).handoutsLayout.getVisibility() == View.VISIBLE
                && "https://m.medapp.example/handout/v1001.html".equals(((PlayDataFrag) f).items.get(0).getUrl())));
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        AreaB.touch(AreaB.text(player, "讲义"));
        AreaB.waitFor(() -> AreaB.shows(player, "编辑：王老师"));
        // the button that reads LARGER calls the page's zoomin(), SMALLER its zoomout()
        PlayDataFrag data = AreaS.fragment(player, PlayDataFrag.class);
        assertEquals(R.drawable.player_larger, Shadows.shadowOf(data.prevButton.getDrawable()).getCreatedFromResId());
        AreaB.touch(data.prevButton);
        assertEquals("javascript:zoomin()", Shadows.shadowOf(data.adapter.currentWebView).getLastLoadedUrl());
        assertEquals(R.drawable.player_smaller, Shadows.shadowOf(data.nextButton.getDrawable()).getCreatedFromResId());
        AreaB.touch(data.nextButton);
        assertEquals("javascript:zoomout()", Shadows.shadowOf(data.adapter.currentWebView).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eachDetailRowOpensAPopupWithOnlyItsOwnList() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        AreaB.touch(AreaB.text(player, "详情"));
        AreaB.text(player, "退");   // the policy's word, on its row and in its popup
        int[] lists = {R.id.giveList, R.id.serviceList, R.id.policyList};
        int[] rows = {R.id.give_layout, R.id.service_layout, R.id.policy_layout};
        for (int i = 0; i < 3; i++) {
            AreaB.touch(player.findViewById(rows[i]));
            for (int list : lists) assertEquals(list == lists[i], player.findViewById(list).isShown());
            if (i == 2) assertEquals("退", ((TextView) player.findViewById(R.id.couponPriceTV)).getText().toString());
            AreaB.touch(player.findViewById(R.id.closeIV));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCustomSpeedBarSetsSpeedsFromHalfToDouble() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        AreaB.touch(player.findViewById(R.id.port_pause));   // 全屏
        turn();
        AreaB.touch(player.findViewById(R.id.speed_text_a));   // 自定义倍速: the speed list, whose last slot opens the bar
        View custom = AreaB.text(player, "x"), bar = player.findViewById(R.id.seek_bar_2);
        String[] speeds = {"0.5", "1.25", "2.0"};
        for (int i = 0; i < 3; i++) {
            AreaB.touch(custom);
            AreaS.finger(bar, .02f + .48f * i, .5f, 0, 0);
            AreaB.touch(((ViewGroup) bar.getParent()).getChildAt(0));   // a touch above the bar applies its speed
            assertEquals("切换为" + speeds[i] + "倍速", AreaS.lastToast());
            assertEquals(speeds[i] + "x", player.binding.noteInclude.speedText.getText().toString());
            AreaB.touch(player.findViewById(R.id.speed_text_a));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theAiChatAnswersATypedQuestionAndTheSummaryPanelsTabsSwitch() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        AreaB.touch(player.findViewById(R.id.play_view_layout));   // AI总结, under the picture
        AreaB.touch(player.controller.binding.coursewareTab);
        assertEquals(1, player.controller.binding.viewPager.getCurrentItem());
        AreaB.touch(player.controller.binding.summaryTab);
        assertEquals(0, player.controller.binding.viewPager.getCurrentItem());
        AreaB.touch(player.controller.binding.closeButton);

        AreaB.click(player, "生成AI总结");   // the chat opens on a lesson with its analysis
        AreaB.waitFor(() -> AreaB.shows(player, "重点是肺功能中 FEV1/FVC 的判断"));
        AreaB.touch(player.binding.rightPanel);
        AreaB.touch(player.aiHelper.binding.inputField);   // the keyboard types into the field that the touch focused
        assertTrue(player.aiHelper.binding.inputField.isFocused());
        player.aiHelper.binding.inputField.onCreateInputConnection(new EditorInfo()).commitText("什么是慢阻肺", 1);
        assertEquals(R.raw.chat_send, Shadows.shadowOf(player.aiHelper.binding.bannerIcon.getDrawable()).getCreatedFromResId());   // SEND
        AreaB.touch(player.aiHelper.binding.bannerIcon);
        View answer = AreaB.text(player, "关于「什么是慢阻肺」（共6个字）：先弄清它考的是哪个知识点，再按定义、特点、应用三步来记。");
        AreaB.waitFor(() -> !player.aiHelper.isReplying);   // the answer is written out
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the chat scrolls to its end
        assertFalse(AreaB.shows(player, "打开讲义"));   // a plain answer shows no handout card
        while (answer.findViewById(R.id.btn_like) == null) answer = (View) answer.getParent();
        ImageView like = answer.findViewById(R.id.btn_like);
        AreaB.touch(like);
        assertEquals(R.raw.vote_bright, Shadows.shadowOf(like.getDrawable()).getCreatedFromResId());
    }

    /** The lesson's AI chat, opened as the AI总结 tab's chat (right_panel) opens it, with an answer to a preset when asked. */
    private VideoAIHelper openChat(AliPlayActivity player, boolean answered) throws Exception {
        AreaB.waitFor(() -> "1".equals(player.vid) && player.binding.aliyunPlayer.isPlaying());   // its first lesson open
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        AreaB.click(player, "生成AI总结");
        AreaB.waitFor(() -> AreaB.shows(player, "重点是肺功能中 FEV1/FVC 的判断"));
        AreaB.touch(player.binding.rightPanel);
        VideoAIHelper ai = player.aiHelper;
        if (answered) {
            AreaB.touch(ai.binding.footerLayout);   // 视频总结
            AreaB.waitFor(() -> !ai.isReplying);
        }
        return ai;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theAiChatsPresetsAskTheirQuestionsAndStopEndsAnAnswer() throws Exception {
        AliPlayActivity player = openPlayer("101");
        VideoAIHelper ai = openChat(player, false);
        View[] presets = {ai.binding.toolbarLayout, ai.binding.footerLayout, ai.binding.infoLayout};
        String[] words = {"视频课件", "视频总结", "思维导图"}, asks = {"我想要视频课件", "帮我进行视频总结", "我想要视频思维导图"};
        for (int i = 0; i < 3; i++) {
            assertEquals(words[i], ((TextView) ((ViewGroup) presets[i]).getChildAt(0)).getText().toString());
            AreaB.touch(presets[i]);
            AreaB.text(player, asks[i]);
            if (i == 1) {   // 停止回答, once the answer's first words show and while the rest is being written
                AreaB.waitFor(() -> ai.lastAiBinding != null && ai.lastAiBinding.aiAnswer.getText().toString().startsWith("关于「"));
                AreaB.touch(ai.binding.bottomLayout);
            }
            AreaB.waitFor(() -> !ai.isReplying);
            AreaS.settle(i == 1 ? 1000 : 0);
            assertEquals(i == 1, ai.lastAiBinding.aiAnswer.getText().toString().endsWith("已手动停止作答"));
            if (i == 0) {   // the lesson's courseware: its pages, opened from the cover
                assertEquals("共3页", ai.lastAiBinding.pdfPages.getText().toString());
                AreaB.touch(ai.lastAiBinding.pdfCover);
                PdfActivity pages = Robolectric.buildActivity(PdfActivity.class, Shadows.shadowOf(player).getNextStartedActivity()).setup().get();
                assertEquals(3, pages.binding.itemList.getAdapter().getCount());
            }
            if (i == 2) {   // the lesson's mind map: saved by 下载, previewed by the zoom
                assertTrue(ai.lastAiBinding.mapImage.isShown());
                AreaB.touch(ai.lastAiBinding.btnDownload);
                AreaB.waitFor(() -> "下载成功".equals(AreaS.lastToast()));
                AreaB.touch(ai.lastAiBinding.btnZoom);
                assertEquals("https://media.example/analysis/1-mindmap.png", Shadows.shadowOf(player).getNextStartedActivity().getStringExtra("url"));
            }
            AreaB.touch(ai.binding.backIcon);   // BACK to the presets
        }
        AreaB.touch(ai.binding.subtitleText);   // 新话题
        assertEquals(0, ai.binding.chatWrap.getChildCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aNewTopicTakenWhileAnAnswerIsWrittenLetsTheNextQuestionBeAsked() throws Exception {
        AliPlayActivity player = openPlayer("101");
        VideoAIHelper ai = openChat(player, false);
        AreaB.touch(ai.binding.footerLayout);   // 视频总结
        AreaB.waitFor(() -> ai.lastAiBinding != null && ai.lastAiBinding.aiAnswer.getText().toString().startsWith("关于「"));
        AreaB.touch(ai.binding.subtitleText);   // 新话题, while the answer is being written
        AreaB.touch(ai.binding.infoLayout);   // 思维导图
        AreaB.text(player, "我想要视频思维导图");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anAiAnswerSharedIsPreviewedAsAPictureAndSaved() throws Exception {
        AliPlayActivity player = openPlayer("101");
        VideoAIHelper ai = openChat(player, true);
        View answer = ai.binding.chatWrap.getChildAt(ai.binding.chatWrap.getChildCount() - 1);
        AreaB.touch(answer.findViewById(R.id.btn_share));   // 分享: select mode
        ImageView tick = answer.findViewById(R.id.select_icon);
        for (int i = 0; i < 3; i++) {   // the answer's words tick it, untick it and tick it again
            AreaB.touch(answer.findViewById(R.id.ai_answer));
            assertEquals(i != 1, tick.getDrawable() != null);
        }
        AreaB.touch(ai.binding.chatWrap.getChildAt(ai.binding.chatWrap.getChildCount() - 2).findViewById(R.id.user_question));   // and the question
        AreaB.touch(ai.binding.titleText);   // 生成图片
        assertTrue(ai.binding.previewContent.isShown() && ai.binding.previewContent.getChildCount() == 2);
        AreaB.touch(ai.binding.statusText);   // 保存图片
        assertEquals("保存成功", AreaS.lastToast());
        assertFalse(ai.binding.cardLayout.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aDislikeOpensTheFeedbackPanelThatSendsTheReasonAndText() throws Exception {
        AliPlayActivity player = openPlayer("101");
        VideoAIHelper ai = openChat(player, true);
        View answer = ai.binding.chatWrap.getChildAt(ai.binding.chatWrap.getChildCount() - 1), panel = ai.binding.includedHeader.getRoot();
        for (View leave : new View[]{ai.binding.includedHeader.cancelButton, ai.binding.includedHeader.closeButton}) {
            AreaB.touch(answer.findViewById(R.id.btn_dislike));   // 踩
            assertTrue(panel.isShown());
            AreaB.touch(leave);
            assertFalse(panel.isShown());
            AreaB.touch(answer.findViewById(R.id.btn_dislike));   // 踩 again takes it back
        }
        AreaB.touch(answer.findViewById(R.id.btn_dislike));
        AreaB.touch(AreaB.find(ai.binding.includedHeader.optionList, "内容不专业"));   // the reason turns green
        assertEquals(ai.primaryColor, ((TextView) AreaB.find(ai.binding.includedHeader.optionList, "内容不专业")).getCurrentTextColor());
        AreaB.touch(ai.binding.includedHeader.feedbackInput);
        ai.binding.includedHeader.feedbackInput.onCreateInputConnection(new EditorInfo()).commitText("太简略", 1);
        AreaB.touch(ai.binding.includedHeader.submitButton);
        AreaB.waitFor(() -> "感谢您的反馈".equals(AreaS.lastToast()));
        assertFalse(panel.isShown());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void theAiSummaryAndCoursewareTabsShowTheLessonsAnalysis() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.waitFor(() -> AreaB.shows(player, "生成AI总结"));
        AreaB.click(player, "生成AI总结");
        AreaB.waitFor(() -> AreaB.shows(player, "重点是肺功能中 FEV1/FVC 的判断"));
        ((GridView) player.findViewById(R.id.gridView_play_tab)).performItemClick(null, 4, 4);
        AreaB.waitFor(() -> AreaB.shows(player, "慢阻肺的定义：持续气流受限") && AreaB.shows(player, "3/3"));

        // the slides' PDF goes to the phone's PDF viewer
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("https://media.example/analysis/1-ppt.pdf"), "application/pdf");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "pdf.viewer";
        viewer.activityInfo.name = "pdf.viewer.View";
        Shadows.shadowOf(player.getPackageManager()).addResolveInfoForIntent(view, viewer);
        View slide = AreaB.find(player.getWindow().getDecorView(), "慢阻肺的定义：持续气流受限");
        while (slide.findViewById(R.id.ll_pdf_opentext) == null) slide = (View) slide.getParent();
        slide.findViewById(R.id.ll_pdf_opentext).performClick();
        assertEquals(view.getData(), Shadows.shadowOf(player).getNextStartedActivity().getData());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCoursewareListsShowTheLessonsSlidesAndNoneForALessonWithout() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.waitFor(() -> "1".equals(player.vid) && player.binding.aliyunPlayer.isPlaying());
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        AreaB.touch(player.findViewById(R.id.play_view_layout));   // AI总结, under the picture: its 视频课件 tab
        AreaB.touch(player.controller.binding.coursewareTab);
        View panelSlides = player.controller.courseWareFragment.getBinding().listView;
        AreaB.waitFor(() -> panelSlides.isShown() && AreaB.find(panelSlides, "3/3") != null);
        AreaB.touch(player.controller.binding.closeButton);
        // lesson 2 has no analysis: neither the panel nor the 课件 tab keeps lesson 1's slides
        AreaB.touch(AreaB.find(player.findViewById(R.id.gridView_play_tab), "目录"));
        AreaB.touch(AreaB.find(lessonRow(player, "支气管哮喘"), "支气管哮喘"));
        AreaB.waitFor(() -> "2".equals(player.vid) && player.binding.aliyunPlayer.isPlaying());
        AreaS.settle(1000);
        ((GridView) player.findViewById(R.id.gridView_play_tab)).performItemClick(null, 4, 4);
        assertFalse(AreaB.shows(player, "慢阻肺的定义：持续气流受限"));
        AreaB.touch(player.findViewById(R.id.play_view_layout));
        assertFalse(panelSlides.isShown());
    }

    @Test
    public void theBackgroundSwitchKeepsTheLessonPlayingWhenThePlayerIsLeft() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.waitFor(() -> player.binding.aliyunPlayer.isPlaying());
        player.binding.noteInclude.settingsButton.performClick();
        player.settingsPanel.binding.firstSwitch.performClick();   // 后台播放
        controller.pause();
        assertTrue(player.binding.aliyunPlayer.isPlaying());

        player.settingsPanel.binding.firstSwitch.performClick();
        controller.resume().pause();
        assertFalse(player.binding.aliyunPlayer.isPlaying());
    }

    @Test
    public void aSearchClearedInThePlayerCountsNoLessons() throws Exception {
        AliPlayActivity player = openPlayer("101");
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        player.binding.playButton.performClick();   // 搜索
        ContentSearchBinding search = player.searchPanel.binding;
        search.searchInput.setText("哮喘");   // the search runs 1.2 s after the last edit
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("共1个课程", search.countText.getText().toString());
        search.searchInput.setText("");   // cleared
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("共0个课程", search.countText.getText().toString());
        assertEquals(View.VISIBLE, search.emptyView.getVisibility());
    }

    @Test
    public void aLessonPlayedInThePlayersSecondModeLeavesNoTicksWhenThePlayerCloses() throws Exception {
        PrefsUtil.putPrefString("videotype", "ijk");   // 方式二, as the settings screen keeps it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveVideoNavigator.playCourse(host, "101");
        controller = Robolectric.buildActivity(AliPlayActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup();
        AliPlayActivity player = controller.get();
        AreaB.waitFor(() -> "1".equals(player.vid) && player.useExoPlayer);
        AreaB.touch(player.getWindow().getDecorView());   // the first-run guide
        AreaB.touch(player.binding.forwardButton);   // PLAY
        assertTrue(player.isPlaying);
        controller.pause().stop().destroy();
        AreaS.settle(2500);   // a tick after this would read the released player
    }

    @Test
    public void playbackServiceOwnsItsSessionWhileItRuns() {
        ServiceController<ExamplePlaybackService> controller = Robolectric.buildService(ExamplePlaybackService.class).create();
        ExamplePlaybackService service = controller.get();
        assertNotNull(service.mediaSession);
        assertSame(service.player, service.mediaSession.getPlayer());
        controller.destroy();
        assertNull(service.player);
        assertNull(service.mediaSession);
    }
}
