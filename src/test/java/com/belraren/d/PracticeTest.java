package com.belraren.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.main.MainActivity;
import com.belraren.main.tiku.content.IntroduceActivity;
import com.belraren.main.tiku.fragment.TikuTestFragment;
import com.belraren.main.tiku.content.TKScoreActivity;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.s.AreaS;

import app.comment.edit.FragmentListPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Modules down to a paper, practising a paper to its score, a question's video explanation, a mock exam from its introduction to score and rank. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /** Picks the given option of each of the first questions in turn and hands the paper in (confirming the unanswered rest, if any). */
    static TKScoreActivity answerFirstAndHandIn(TKTestActivity test, int... picks) throws Exception {
        ViewPager pages = test.findViewById(R.id.vp_plan);
        for (int i = 0; i < picks.length; i++) {
            int page = i, option = picks[i];
            AreaD.waitFor(() -> pages.getAdapter() != null && options(pages, page) != null && options(pages, page).getCount() > 0);
            pages.setCurrentItem(page);
            options(pages, page).performItemClick(options(pages, page).getChildAt(option), option, option);
        }
        test.findViewById(R.id.tv_submit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        if (picks.length < pages.getAdapter().getCount()) confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        TKScoreActivity score = AreaD.follow(test, TKScoreActivity.class);
        AreaD.waitFor(() -> AreaD.shows(score, "正确率") || AreaD.shows(score, "成绩："));
        return score;
    }

    static ListView options(ViewPager pages, int page) {
        View v = ((FragmentListPagerAdapter) pages.getAdapter()).getItem(page).getView();
        return v == null ? null : v.findViewById(R.id.option_listview);
    }

    /** What the section's row reads: answered/total and the right rate. */
    static String sectionRow(MainActivity main, String name) {
        View row = (View) AreaD.find(main.getWindow().getDecorView(), name).getParent().getParent();
        return ((TextView) row.findViewById(R.id.tv_moitem_pro)).getText() + " " + ((TextView) row.findViewById(R.id.tv_moitem_yong)).getText();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sectionOpensItsPapersAndAPaperItsQuestions() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the three questions answered, two right: the row reads the answered ones over the six questions of the section's
        // papers, and the right ones over the questions of the user's attempts
        answerFirstAndHandIn(AreaD.firstPaper(main), 0, 0, 0);
        RecyclerView list = AreaD.respiratorySection(main, 2);
        assertEquals("3/6 正确率：66%", sectionRow(main, "呼吸系统"));
        AreaD.tapRow(list, "呼吸系统练习一");
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(101, next.getIntExtra("tid", 0));
        TKTestActivity test = AreaD.follow(main, TKTestActivity.class);
        AreaD.waitFor(() -> AreaD.shows(test, "慢性阻塞性肺疾病最主要的病因是") && AreaD.shows(test, "吸烟"));
        assertTrue(AreaD.shows(test, "/3"));
        // another user's row: all three answered wrong
        AreaD.signIn("13800000005", "123456");
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerFirstAndHandIn(AreaD.firstPaper(other), 1, 1, 0);
        AreaD.tikuTab(other);
        AreaD.waitFor(() -> AreaD.find(other.getWindow().getDecorView(), "呼吸系统") != null);
        assertEquals("3/6 正确率：0%", sectionRow(other, "呼吸系统"));
    }

    /** The picture of a section row's icon (lock or arrow) when shown, its turn after the word. */
    static String sectionIcon(MainActivity main, String name, int id) {
        ImageView icon = ((View) AreaD.find(main.getWindow().getDecorView(), name).getParent().getParent()).findViewById(id);
        return icon.isShown() ? main.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()) + " " + (int) icon.getRotation() : "none";
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sectionRowsShowTheirLockAndAnArrowThatTurnsOpen() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaD.respiratorySection(main, 2);
        assertEquals("arrow_expand 180 none", sectionIcon(main, "呼吸系统", R.id.img_jiantou) + " " + sectionIcon(main, "呼吸系统", R.id.img_two_lock));
        assertEquals("arrow_expand 0 ic_lock 0", sectionIcon(main, "循环系统", R.id.img_jiantou) + " " + sectionIcon(main, "循环系统", R.id.img_two_lock));
    }

    @Test
    public void caseQuestionShowsItsPartsUnderTheirLabels() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = AreaD.respiratorySection(main, 3);
        AreaD.tapRow(list, "慢阻肺病例分析");
        TKTestActivity test = AreaD.follow(main, TKTestActivity.class);
        AreaD.waitFor(() -> AreaD.shows(test, "诊断及诊断依据") && AreaD.shows(test, "鉴别诊断"));
    }

    @Test
    public void practisedPaperIsGradedOnItsAnswers() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TKTestActivity test = AreaD.firstPaper(main);
        TKScoreActivity score = answerFirstAndHandIn(test, 0);
        Intent shown = score.getIntent();
        assertEquals(3, shown.getIntExtra("total", 0));
        assertEquals(1, shown.getIntExtra("right", 0));
        TextView accuracy = score.findViewById(R.id.accuracy_text);
        AreaD.waitFor(() -> accuracy.getText().length() > 0);
        assertEquals("33%", accuracy.getText().toString());
        AreaS.settle(500);   // the question pages' answers land here, not in the next test's set-up
    }

    @Test
    public void questionVideoPlaysItsExplanation() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TKTestActivity test = AreaD.firstPaper(main);
        ViewPager pages = test.findViewById(R.id.vp_plan);
        AreaD.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        pages.setCurrentItem(1);
        AreaD.waitFor(() -> test.findViewById(R.id.av_play) != null);
        // in 背题, question 2 answered: its video block reads the video's title and shows its cover before play
        AreaS.finger(test.findViewById(R.id.tv_mode_recite), 0);
        options(pages, 1).performItemClick(options(pages, 1).getChildAt(0), 0, 0);
        assertEquals("肺炎链球菌肺炎讲解", AreaD.text(test, R.id.tvVideoIntro));
        AreaD.waitFor(() -> ((ImageView) test.findViewById(R.id.ivCover)).getDrawable() != null);
        test.findViewById(R.id.av_play).performClick();
        AreaD.waitFor(() -> {
            AliyunVodPlayerView player = ((TikuTestFragment) test.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TikuTestFragment && f.getView().findViewById(R.id.av_play) != null).findFirst().get()).player;
            return player.getMediaInfo() != null && "tv1".equals(player.getMediaInfo().getVideoId());
        });
    }

    @Test
    public void mockExamFromItsIntroductionShowsScoreAndRank() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startActivity(new Intent(main, IntroduceActivity.class).putExtra("name", "2024年真题模拟卷").putExtra("mid", 2)
                .putExtra("tid", 201).putExtra("ExamTime", "30").putExtra("TotalScore", 100).putExtra("QualifiedScore", 60));
        IntroduceActivity intro = AreaD.follow(main, IntroduceActivity.class);
        assertTrue(AreaD.shows(intro, "30分钟"));
        AreaD.tap(intro, "开始考试");
        TKTestActivity test = AreaD.follow(intro, TKTestActivity.class);
        TKScoreActivity score = answerFirstAndHandIn(test, 0);
        // the exam's card: score and rank
        AreaD.waitFor(() -> AreaD.shows(score, "排名1名") && AreaD.shows(score, "成绩：50"));
    }
}
