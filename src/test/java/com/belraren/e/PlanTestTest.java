package com.belraren.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.bean.gsonbean.StudyAllPlanGson;
import com.belraren.live.livedemo.CorrectionActivity;
import com.belraren.main.study.StudyPlanActivity;
import com.belraren.main.study.test.PlanRecordActivity;
import com.belraren.main.study.test.PlanTestActivity;
import com.belraren.main.study.test.PlanTestFragment;
import com.belraren.main.tiku.content.TKScoreActivity;
import com.belraren.s.AreaS;

import app.test.planpager.PlanTestPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** E2: a study plan's test is taken and handed in; the score page, the analysis and the plan show the kept attempt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlanTestTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AreaE.start();
        AreaE.signIn();
    }

    /** The test screen opened as its callers open it: from a plan or a record (source), for the test's id. */
    private PlanTestActivity open(int source, int id) {
        return Robolectric.buildActivity(PlanTestActivity.class, new Intent(app, PlanTestActivity.class)
                .putExtra(PlanTestActivity.companion.getKeySource(), source).putExtra("id", id)).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPlanTestIsHandedInAndItsScoreAnalysisAndPlanItemShowTheAttempt() throws Exception {
        // as StudyFragmentY.openPlanDetail opens a test not taken yet
        PlanTestActivity test = open(PlanTestActivity.companion.getSourcePlan(), 122);
        ViewPager pager = test.findViewById(R.id.pager_player);
        AreaE.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(test.findViewById(2131362705).getTop(), test.findViewById(2131363840).getTop());   // the timer's hours and seconds share a line

        // a touch on option A answers the first page; its answer, the choice and 解析 drag into view, and 纠错 opens the correction
        PlanTestFragment first = ((PlanTestPagerAdapter) pager.getAdapter()).fragments.get(0);
        AreaE.waitFor(() -> first.optionList.getChildCount() == 5);
        AreaS.touch(first.optionList.getChildAt(0));
        AreaS.finger(first.scrollView, -600);
        assertTrue(AreaS.whole(first.answerView) && AreaS.whole(first.selectedView) && AreaS.whole(first.parsingView));
        assertEquals("A", first.selectedView.getText().toString());
        AreaS.touch(first.submitButton);
        assertEquals(CorrectionActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        // 下一题 moves the progress mark along the seek bar
        test.findViewById(2131363656).performClick();
        assertEquals(1, pager.getCurrentItem());
        test.onAnswerSelected(1, "B", false);
        test.findViewById(R.id.text_four).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AreaE.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        Intent scoreIntent = shadowOf(test).getNextStartedActivity();
        assertEquals(TKScoreActivity.class.getName(), scoreIntent.getComponent().getClassName());
        assertEquals(1, shadowOf(test).getResultCode());

        TKScoreActivity score = Robolectric.buildActivity(TKScoreActivity.class, scoreIntent).setup().get();
        TextView accuracy = score.findViewById(R.id.accuracy_text);
        AreaE.waitFor(() -> accuracy.getText().toString().equals("50%"));

        // the wrong questions' analysis gets the handed-in answers back: only the one answered wrong is left
        score.findViewById(R.id.two).performClick();
        PlanTestActivity analysis = Robolectric.buildActivity(PlanTestActivity.class, shadowOf(score).getNextStartedActivity()).setup().get();
        TextView position = analysis.findViewById(R.id.text_one);
        AreaE.waitFor(() -> position.getText().toString().equals("1/1"));

        // the plan's day opens with the test done, its right rate and the attempt's record to open
        StudyPlanActivity plan = Robolectric.buildActivity(StudyPlanActivity.class,
                new Intent(app, StudyPlanActivity.class).putExtra("week", 2)).setup().get();
        AreaE.waitFor(() -> plan.detailList.stream().anyMatch(d -> "内科学：循环系统".equals(d.getName())));
        int day = plan.detailList.indexOf(plan.detailList.stream().filter(d -> "内科学：循环系统".equals(d.getName())).findFirst().get());
        plan.binding.listView.performItemClick(null, day, day);
        StudyAllPlanGson.DataBean.StudyPlanBean.StudyPlanDetailsBean done =
                plan.detailList.stream().filter(d -> "循环系统月考".equals(d.getName())).findFirst().get();
        assertEquals(1, done.getState());
        assertEquals("50%", done.getProgress());
        assertEquals(scoreIntent.getIntExtra(TKScoreActivity.Companion.getRidKey(), -1), done.getRid());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLivesTestHandedInShowsItsRecordWhoseControlsOpenThatTest() throws Exception {
        // as a live's homework dialog (LiveDialogs) opens the live's test
        PlanTestActivity test = open(PlanTestActivity.companion.getSourceRecord(), 1);
        ViewPager pager = test.findViewById(R.id.pager_player);
        AreaE.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        test.onAnswerSelected(0, "A", false);   // one right, two unanswered
        test.findViewById(R.id.text_four).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AreaE.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        PlanRecordActivity record = Robolectric.buildActivity(PlanRecordActivity.class, shadowOf(test).getNextStartedActivity()).setup().get();

        // below the ranking rows, the page drags up to bring the user's own result into sight
        for (int k = 0; k < 5 && !AreaS.whole(record.binding.titleDesc); k++) AreaS.finger(record.binding.scrollPrimary, .5f, .8f, 0, -1000);
        assertTrue(AreaS.whole(record.binding.titleDesc));
        assertTrue(record.binding.titleDesc.getText().toString().startsWith("恭喜你，击败了"));
        // 查看结果, 错题重做 and 错题解析 open the test handed in: all three questions, or the two not answered right
        View[] controls = {record.binding.bannerlay2, record.binding.bannerlay3, record.binding.detaillay};
        int[] counts = {3, 3, 2};
        for (int i = 0; i < 3; i++) {
            AreaS.touch(controls[i]);
            PlanTestActivity opened = Robolectric.buildActivity(PlanTestActivity.class, shadowOf(record).getNextStartedActivity()).setup().get();
            ViewPager questions = opened.findViewById(R.id.pager_player);
            int count = counts[i];
            AreaE.waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == count);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aQuestionWithAudioShowsPlayUnderItAndATouchPlaysIt() throws Exception {
        PlanTestActivity test = open(PlanTestActivity.companion.getSourcePlan(), 122);
        ViewPager pager = test.findViewById(R.id.pager_player);
        AreaE.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
        PlanTestPagerAdapter pages = (PlanTestPagerAdapter) pager.getAdapter();
        assertFalse(pages.fragments.get(0).playButton.isShown());   // the first question has no audio
        AreaS.touch(test.findViewById(2131363656));   // 下一题
        View play = pages.fragments.get(1).playButton;
        assertTrue(AreaS.whole(play));
        AreaS.touch(play);   // a touch plays it (PAUSE)
        assertTrue(pages.fragments.get(1).playing);
        assertEquals(R.raw.test_audio_pause, shadowOf(((ImageView) play).getDrawable()).getCreatedFromResId());
        // the recording begun: the player starts it once it has loaded, which would undo a stop before. Here it plays
        // to its end at once, and the end pauses it (PlanTestActivity's onEnded) unless the second touch comes first
        AreaE.waitFor(() -> pages.fragments.get(1).player.getDuration() > 0);
        if (pages.fragments.get(1).playing) AreaS.touch(play);   // a second touch stops it
        assertFalse(pages.fragments.get(1).playing);
    }
}
