package com.belraren.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belraren.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.PreparesDetailsGsonBean;
import com.belraren.main.MainActivity;
import com.belraren.main.MainFragment;
import com.belraren.main.StudyFragmentY;
import com.belraren.main.study.BonusPlanActivity;
import com.belraren.main.study.LectureNotesActivity;
import com.belraren.main.study.StudyPlanActivity;
import com.belraren.main.study.StudyReportActivity;
import com.belraren.main.study.TimeRankActivity;
import com.belraren.main.study.test.PlanTestActivity;
import com.belraren.s.AreaS;
import com.belraren.todaytask.TodayTaskSettingActivity;
import com.belraren.web.WebActivity;

import app.share.ActivityNavigator;
import app.util.PrefsUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** E1, E3, E4, E5, E7: the study plan by weeks, the study report and time rankings (with the time studied in the app), today's task, the scholarship, the bonus plan, lecture notes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyPlanTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaE.start();
        AreaE.signIn();
    }

    @Test
    public void theStudyPlanListsTheWeeksWithTheirDailyItems() throws Exception {
        StudyPlanActivity plan = Robolectric.buildActivity(StudyPlanActivity.class,
                new Intent(app, StudyPlanActivity.class).putExtra("week", 1)).setup().get();
        AreaE.waitFor(() -> !plan.detailList.isEmpty());
        assertEquals("第1周", plan.detailList.get(0).getName());
        assertEquals(1, plan.detailList.get(0).getLevel());
        assertEquals("内科学：呼吸系统", plan.detailList.get(1).getName());
        // the open week's mark is ARROW, turned a quarter once a touch closes the week
        ImageView mark = plan.binding.listView.getChildAt(0).findViewById(R.id.iv_week_arrow);
        assertEquals(R.mipmap.arrow_expand, shadowOf(mark.getDrawable()).getCreatedFromResId());
        assertEquals(0, mark.getRotation(), 0);
        AreaS.touch(mark);
        assertEquals(-90, ((ImageView) plan.binding.listView.getChildAt(0).findViewById(R.id.iv_week_arrow)).getRotation(), 0);
    }

    @Test
    public void theReportShowsTheYearsStudyAndTheRankingsAreTheUsersOverTheSpan() throws Exception {
        StudyReportActivity report = Robolectric.buildActivity(StudyReportActivity.class).setup().get();
        AreaE.waitFor(() -> report.studyDaysText != null);
        String content = report.binding.contentText.getText().toString();
        assertTrue(content, content.contains("学习了48天") && content.contains("刷题320题"));

        // over the last seven days the user studied most; today another user did (study tab)
        TimeRankActivity rank = Robolectric.buildActivity(TimeRankActivity.class,
                new Intent(app, TimeRankActivity.class).putExtra(ActivityNavigator.timeTypeKey, 2)).setup().get();
        AreaE.waitFor(() -> rank.rankList.size() == 2);
        assertEquals("学员一号", rank.rankList.get(0).getUserName());
        assertEquals("3时40分", rank.binding.rtItem3.getText().toString());
        assertEquals("1", rank.binding.rtItem4.getText().toString());
        int[] list = new int[2], own = new int[2];
        rank.binding.rootListChildren.getLocationInWindow(list);
        rank.binding.rtItem3.getLocationInWindow(own);
        assertTrue(own[1] < list[1]);   // the user's own line heads the list

        AreaS.chooseCategory(1, "临床执业医师", "临床执业");   // the category picker set aside
        StudyFragmentY study = studyTab();
        AreaE.waitFor(() -> study.rankText.getText().toString().equals("今日学习时长排名2名"));
        // the rank tabs open with 日 marked; a touch on 周 moves the mark (the optional update and the guide set aside first)
        study.getActivity().findViewById(R.id.update_rl).performClick();
        View guide = study.getActivity().findViewById(R.id.rl_guide);
        for (int step = 0; step < 5 && guide.getVisibility() == View.VISIBLE; step++) guide.performClick();
        assertTrue(study.dayTabText.getCurrentTextColor() == Color.WHITE && study.weekTabText.getCurrentTextColor() != Color.WHITE);
        AreaS.touch(study.weekTabText);
        assertTrue(study.dayTabText.getCurrentTextColor() != Color.WHITE && study.weekTabText.getCurrentTextColor() == Color.WHITE);

        // an hour on a plan test: the time the app reports puts the user first today
        ActivityController<PlanTestActivity> test = Robolectric.buildActivity(PlanTestActivity.class, new Intent(app, PlanTestActivity.class)
                .putExtra(PlanTestActivity.companion.getKeySource(), PlanTestActivity.companion.getSourcePlan()).putExtra("id", 122)).setup();
        BaseApplication.netHelper.startTime -= 3600;
        test.pause();
        AreaE.waitFor(() -> AreaE.get("https://api.example/StudyPlan/GetYearRank?typeTime=1").contains("\"Rank\":1,"));
        StudyFragmentY again = studyTab();
        AreaE.waitFor(() -> again.rankText.getText().toString().equals("今日学习时长排名1名"));
    }

    @Test
    public void aWeeklyTaskIsPickedSetAndShownOnTheHomeCard() throws Exception {
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        // the home card opens the category's task
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = AreaS.fragment(main, MainFragment.class);
        AreaE.waitFor(() -> home.adHelper.taskData != null);
        home.adHelper.parentView.findViewById(R.id.bannerLayout).performClick();
        TodayTaskSettingActivity setting = Robolectric.buildActivity(TodayTaskSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.card_weekly).performClick();
        Spanned tip = (Spanned) ((TextView) setting.findViewById(R.id.tv_tip)).getText();   // 每周学习计划 stands out
        assertEquals(1, tip.getSpans(0, tip.length(), ForegroundColorSpan.class).length);
        pick(setting, R.id.layout_video, 3);    // 0.5小时 → 2.0小时
        pick(setting, R.id.layout_test, 6);     // 20题 → 80题
        pick(setting, R.id.layout_remind, 7);   // 00 : 00 → 07 : 00
        assertEquals("80题", ((TextView) setting.findViewById(R.id.tv_test_count)).getText().toString());
        setting.findViewById(R.id.btn_submit).performClick();
        AreaE.waitFor(setting::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        MainFragment again = AreaS.fragment(Robolectric.buildActivity(MainActivity.class).setup().get(), MainFragment.class);
        AreaE.waitFor(() -> again.adHelper.taskData != null);
        assertEquals(2, again.adHelper.taskData.getType());
        assertEquals(2.0, again.adHelper.taskData.getTVideoTime(), 0);
        assertEquals(80, again.adHelper.taskData.getTQuestionCount());
        assertEquals("07 : 00", again.adHelper.taskData.getNoticeTime());
    }

    /** Opens the row's picker, drags its list up by the rows, lets it settle and taps 确定. */
    private static void pick(TodayTaskSettingActivity setting, int row, int rows) {
        setting.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = picker.findViewById(R.id.lv);
        // the first move past the touch slop starts the drag, the next moves scroll; the finger rests before it lifts
        float x = list.getWidth() / 2f, from = list.getHeight() - 1, start = from - 20, to = start - rows * list.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, start, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, x, to, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());   // the snap settles
        picker.findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void aCourseIsEnrolledFromTheStudyTabAndTheScholarshipIsClaimableOnceTheReportReachesTheRule() throws Exception {
        StudyFragmentY study = studyTab();
        MainActivity main = (MainActivity) study.getActivity();
        // the study tab keeps the user's courses for 报名
        AreaE.waitFor(() -> PrefsUtil.getRawString("courseBean").contains("临床执业医师全程班"));
        main.findViewById(R.id.study_study_btn).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        AreaE.waitFor(() -> web.scholarshipRule != null);
        // the page's 报名 link
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "js://app?click=scholarship");
        ListView courses = web.studyDialogHelper.courseDialog.findViewById(2131363181);
        courses.performItemClick(null, 0, 0);
        web.studyDialogHelper.courseDialog.findViewById(2131362470).performClick();
        AreaE.waitFor(() -> shadowOf(web).getResultCode() == 8);

        shadowOf(main).receiveResult(open, 8, null);
        TextView won = main.findViewById(R.id.today_yiguo_text);
        AreaE.waitFor(() -> won.getText().toString().equals("恭喜您获得100元奖学金！"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.apply_login).getVisibility());   // 领取奖学金
        assertEquals(1, study.scholarshipState);
        // the report gives the amount the rule pays
        StudyReportActivity report = Robolectric.buildActivity(StudyReportActivity.class).setup().get();
        AreaE.waitFor(() -> report.binding.scholarshipView.getText().toString().contains("获得了100元奖学金"));
    }

    @Test
    public void theScholarshipRulesAreShown() throws Exception {
        BonusPlanActivity bonus = Robolectric.buildActivity(BonusPlanActivity.class).setup().get();
        AreaE.waitFor(() -> bonus.rules.size() == 5);
        assertEquals("100", bonus.rules.get(3).getBonus());
        assertEquals("200", bonus.rules.get(4).getBonus());
    }

    private StudyFragmentY studyTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ((ViewGroup) main.findViewById(R.id.layoutTab)).getChildAt(3).performClick();
        return AreaS.fragment(main, StudyFragmentY.class);
    }

    @Test
    public void aLectureNoteIsShownAndMarkedDone() throws Exception {
        String details = AreaE.get("https://api.example/Live/GetLivePreparesDetails?id=2");
        Intent open = new Intent(app, LectureNotesActivity.class)
                .putExtra("bean", BaseApplication.getGson().fromJson(details, PreparesDetailsGsonBean.class).getData());
        LectureNotesActivity notes = Robolectric.buildActivity(LectureNotesActivity.class, open).setup().get();
        assertEquals("https://m.medapp.example/prepare/2", shadowOf(notes.pages).getLastLoadedUrl());
        notes.commitBtn.performClick();
        AreaE.waitFor(() -> shadowOf(notes).getResultCode() == 1);
        assertFalse(notes.commitBtn.isEnabled());
    }
}
