package com.belraren.live;

import static com.belraren.live.LiveRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.live.calendar.CalendarActivity;
import com.belraren.live.calendar.CalendarFragment;
import com.belraren.live.livedemo.MainLiveActivity;
import com.belraren.main.MainFragment;
import com.belraren.s.AreaS;
import com.belraren.todaytask.TodayTaskSettingActivity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job C1: the live calendar (ActivityNavigator opens it from the live list) marks the days that have lives; the live list reserves one; the follow dialog (LiveDialogs) saves its QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarTest {
    @Before
    public void signIn() throws Exception {
        LiveRun.signIn();
    }

    @Test
    public void thisMonthMarksTodaysLive() {
        LocalDate today = LocalDate.now();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class).putExtra("typeId", 1)).setup().get();
        await("this month's lives", () -> thisMonth(calendar, today) != null && !thisMonth(calendar, today).liveList.isEmpty());

        CalendarFragment month = thisMonth(calendar, today);
        assertEquals("内科学高频考点直播", month.liveList.get(0).getTitle());
        boolean marked = false;
        for (SelectBean day : month.dateList) {
            marked |= day.getYear() == today.getYear() && day.getMonth() == today.getMonthValue()
                    && day.getDay() == today.getDayOfMonth() && day.isFlag();
        }
        assertTrue(marked);
    }

    @Test
    public void anUpcomingLiveIsReservedFromTheLiveList() throws Exception {
        MainLiveActivity list = liveList();
        int at = first(list, "publish_unstart");

        list.adapter.getView(at, null, list.lv).findViewById(R.id.reserve).performClick();
        await("the reservation", () -> list.items.get(at).isReservation());
        assertTrue(reserved(list.items.get(at).getId()));
    }

    @Test
    public void aRowScrolledFromTheUpcomingLiveToTheLiveOneReservesNothing() throws Exception {
        AreaS.signIn("13800000009", "123456"); // a viewer who has reserved nothing
        MainLiveActivity list = liveList();
        int at = first(list, "publish_unstart"), live = first(list, "publish");

        View row = list.adapter.getView(at, null, list.lv); // 预约提醒
        list.adapter.getView(live, row, list.lv).findViewById(R.id.reserve).performClick(); // the same row, reused for the live one: 立即观看
        LiveRun.stays("without a reservation", () -> AreaS.lastToast() == null);
        assertFalse(reserved(list.items.get(at).getId()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFollowDialogSavesItsQrCodeOpensWeChatAndCloses() {
        MainFragment home = LiveRun.home(1, "临床执业医师");
        await("the day's task", () -> home.adHelper.taskData != null);
        home.adHelper.parentView.findViewById(R.id.bannerLayout).performClick(); // 今日任务, as the home tab's tests open it
        TodayTaskSettingActivity setting = LiveRun.follow(home.getActivity(), TodayTaskSettingActivity.class);
        CompoundButton remind = setting.findViewById(R.id.switch_remind);
        if (remind.isChecked()) AreaS.touch(remind);
        AreaS.touch(remind); // 提醒 on: the follow dialog
        Dialog follow = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.btn_save) != null).findFirst().get();
        AreaS.touch(follow.findViewById(R.id.btn_save)); // 保存二维码
        await("the dialog to close", () -> !follow.isShowing());
        assertEquals("下载成功", AreaS.lastToast()); // written to the gallery
        assertEquals("demoPic", shadowOf(setting.getContentResolver()).getInsertStatements().get(0).getContentValues().get(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("com.tencent.mm", shadowOf(setting).getNextStartedActivity().getComponent().getPackageName()); // WeChat
    }

    /** The live list of the chosen category (1), once its upcoming live is listed. */
    private static MainLiveActivity liveList() throws Exception {
        BaseApplication.screenWidth = 1; // the chosen category
        MainLiveActivity list = Robolectric.buildActivity(MainLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainLiveActivity.class)).setup().get();
        await("the upcoming live", () -> first(list, "publish_unstart") >= 0);
        return list;
    }

    /** The first live row (level 2) in the state given, or -1. */
    private static int first(MainLiveActivity list, String state) {
        for (int i = 0; i < list.items.size(); i++) {
            if (list.items.get(i).getLevel() == 2 && state.equals(list.items.get(i).getLiveState())) return i;
        }
        return -1;
    }

    /** Whether the server holds a reservation of the live for the signed-in user. */
    private static boolean reserved(int id) throws Exception {
        return LiveRun.get("https://api.example/Live/GetReservationState?id=" + id + "&sign=")
                .getAsJsonObject("Data").get("IsReservation").getAsBoolean();
    }

    private static CalendarFragment thisMonth(CalendarActivity calendar, LocalDate today) {
        for (Fragment f : calendar.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalendarFragment && ((CalendarFragment) f).year == today.getYear()
                    && ((CalendarFragment) f).month == today.getMonthValue()) {
                return (CalendarFragment) f;
            }
        }
        return null;
    }
}
