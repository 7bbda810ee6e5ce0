package com.belraren.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belraren.InFlightRequests;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DiscussListGsonBean;
import com.belraren.main.MainActivity;
import com.belraren.main.tiku.content.IntroduceActivity;
import com.belraren.main.tiku.fragment.TikuTestFragment;
import com.belraren.main.tiku.content.TKScoreActivity;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.s.AreaS;

import app.api.QuestionApi;
import app.comment.edit.FragmentListPagerAdapter;
import app.share.ActivityNavigator;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Modules down to a paper, practising a paper to its score, a question's video explanation and its AI answer, a mock exam from its introduction to score and rank. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /** The paper's pages once the given page's options are laid out. */
    static ViewPager optionsShown(TKTestActivity test, int page) throws Exception {
        ViewPager pages = test.findViewById(R.id.vp_plan);
        AreaD.waitFor(() -> pages.getAdapter() != null && options(pages, page) != null && options(pages, page).getCount() > 0);
        return pages;
    }

    /** Picks the given option of each of the first questions in turn and hands the paper in (confirming the unanswered rest, if any). */
    static TKScoreActivity answerFirstAndHandIn(TKTestActivity test, int... picks) throws Exception {
        ViewPager pages = test.findViewById(R.id.vp_plan);
        for (int i = 0; i < picks.length; i++) {
            int page = i, option = picks[i];
            optionsShown(test, page);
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
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void caseQuestionShowsItsPartsUnderTheirLabelsAndItsAnswerOnceAsked() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = AreaD.respiratorySection(main, 3);
        AreaD.tapRow(list, "慢阻肺病例分析");
        TKTestActivity test = AreaD.follow(main, TKTestActivity.class);
        AreaD.waitFor(() -> AreaD.shows(test, "诊断及诊断依据") && AreaD.shows(test, "鉴别诊断"));
        // the answer stays hidden until 查看答案 is touched; the input takes the part's width
        TextView answer = test.findViewById(R.id.tv_note_answer_result), reveal = test.findViewById(R.id.tv_answer_modda_submit);
        View input = test.findViewById(R.id.et_answer_modda), part = (View) input.getParent();
        AreaD.waitFor(() -> answer.getText().toString().startsWith("慢性阻塞性肺疾病："));
        assertFalse(answer.isShown());
        assertEquals(part.getWidth() - part.getPaddingLeft() - part.getPaddingRight(), input.getWidth());
        assertEquals("查看答案", reveal.getText().toString());
        AreaS.touch(test.findViewById(R.id.img_ill_guide));   // the case guide, shown on the first case paper, touched away
        AreaS.touch(reveal);
        assertTrue(answer.isShown());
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
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void questionVideoPlaysItsExplanation() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int round = 0; ; round++) {   // the second round after leaving the paper (直接退出) and opening it again
            ActivityNavigator.openTestMode(main, "呼吸系统练习一", 1, 101, 0);
            ActivityController<TKTestActivity> screen = Robolectric.buildActivity(TKTestActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            TKTestActivity test = screen.get();
            ViewPager pages = optionsShown(test, 1);
            // 背题, question 2, a wrong pick (a right one moves on): its analysis with the video box, dragged into view
            AreaS.touch(test.findViewById(R.id.tv_mode_recite));
            AreaS.touch(test.findViewById(R.id.img_next));
            AreaS.touch(options(pages, 1).getChildAt(1));
            AreaD.waitFor(() -> test.findViewById(R.id.av_play) != null);
            // before play, its video block reads the video's title and shows its cover
            assertEquals("肺炎链球菌肺炎讲解", AreaD.text(test, R.id.tvVideoIntro));
            AreaD.waitFor(() -> ((ImageView) test.findViewById(R.id.ivCover)).getDrawable() != null && test.findViewById(R.id.ivCover).isShown());
            TikuTestFragment q2 = (TikuTestFragment) ((FragmentListPagerAdapter) pages.getAdapter()).getItem(1);
            AreaS.finger(q2.getView().findViewById(R.id.tikutest_scrollview), -600);
            drawn(pages);
            AreaS.touch(test.findViewById(R.id.av_play));
            AreaD.waitFor(() -> q2.player.getMediaInfo() != null && "tv1".equals(q2.player.getMediaInfo().getVideoId()) && q2.player.isShown());
            drawn(pages);
            if (round == 1) break;
            // the picture fills the sized box, the controls over its bottom; a touch on the picture hides them, a second shows them
            View box = test.findViewById(R.id.av_layout), picture = q2.player, controls = test.findViewById(R.id.video_tv_control_bar);
            int[] b = new int[2], p = new int[2], c = new int[2];
            box.getLocationInWindow(b);
            picture.getLocationInWindow(p);
            controls.getLocationInWindow(c);
            assertEquals(b[1], p[1]);
            assertEquals((720 - 60) * 564 / 1000, box.getHeight());   // the screen's width less 30 dp, x 0.564
            assertEquals(box.getWidth() + "x" + box.getHeight(), picture.getWidth() + "x" + picture.getHeight());
            assertEquals(p[1] + picture.getHeight(), c[1] + controls.getHeight());
            AreaS.finger(picture, 0);   // at its centre: no play button stays over the picture
            assertEquals(View.GONE, controls.getVisibility());
            AreaS.finger(picture, 0);
            assertEquals(View.VISIBLE, controls.getVisibility());
            // full screen turns the screen and the picture takes it all; its exit button, then the back key, turn it back into the box
            for (int way = 0; way < 2; way++) {
                AreaS.touch(test.findViewById(R.id.video_tv_full_screen));
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, test.getRequestedOrientation());
                RuntimeEnvironment.setQualifiers("+land");
                screen.configurationChange();
                drawn(pages);
                assertEquals(picture.getRootView().getWidth() + "x" + picture.getRootView().getHeight(), picture.getWidth() + "x" + picture.getHeight());
                if (way == 0) AreaS.touch(test.findViewById(R.id.video_tv_exit_full_screen));
                else test.onBackPressed();
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, test.getRequestedOrientation());
                RuntimeEnvironment.setQualifiers("+port");
                screen.configurationChange();
                drawn(pages);
                assertEquals(box.getWidth() + "x" + box.getHeight(), picture.getWidth() + "x" + picture.getHeight());
                assertTrue(test.findViewById(R.id.av_del) == test.findViewById(R.id.video_rl_overlay).getParent());
            }
            assertTrue(!test.isFinishing());
            AreaS.touch(test.findViewById(R.id.img_back));
            AreaS.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));   // 直接退出
            assertTrue(test.isFinishing());
            screen.pause().stop().destroy();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topShowsPastTheFirstScreenAndBringsThePageBack() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TKTestActivity test = AreaD.firstPaper(main);
        ViewPager pages = optionsShown(test, 1);
        // 背题, question 2, a wrong pick: its analysis and comments run past the screen
        AreaS.touch(test.findViewById(R.id.tv_mode_recite));
        AreaS.touch(test.findViewById(R.id.img_next));
        AreaS.touch(options(pages, 1).getChildAt(1));
        View page = ((FragmentListPagerAdapter) pages.getAdapter()).getItem(1).getView();
        View scroll = page.findViewById(R.id.tikutest_scrollview), top = page.findViewById(R.id.back_to_top);
        drawn(pages);
        assertFalse(top.isShown());
        for (int i = 0; i < 3; i++) {
            AreaS.finger(scroll, -700);
            drawn(pages);
        }
        assertTrue(top.isShown());
        AreaS.touch(top);
        assertEquals(0, scroll.getScrollY());
        assertFalse(top.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void askAIAnswersTheQuestionAFollowUpAndKeepsTheChat() throws Exception {
        TKTestActivity test = askAI();
        ViewPager pages = test.findViewById(R.id.vp_plan);
        View ask = ((FragmentListPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.bottomhelper);
        ((TextView) test.findViewById(R.id.input_field)).setText("慢阻肺的病因");
        AreaS.touch(test.findViewById(R.id.search_icon));
        AreaD.waitFor(() -> AreaD.shows(test, "关于「慢阻肺的病因」"));
        AreaS.touch(test.findViewById(R.id.close_button));
        assertFalse(AreaD.shows(test, "剩下的就是答案"));
        // asked again, the question's chat comes back
        AreaS.touch(ask);
        AreaD.waitFor(() -> AreaD.shows(test, "剩下的就是答案") && AreaD.shows(test, "关于「慢阻肺的病因」"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void questionPosterHoldsTheStemAndEveryOptionAndClosesByATouchBesideIt() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TKTestActivity test = AreaD.firstPaper(main);
        ViewPager pages = optionsShown(test, 0);
        // 背题, a wrong pick: the page runs past the screen; 分享本题 at its foot, dragged into view
        AreaS.touch(test.findViewById(R.id.tv_mode_recite));
        AreaS.touch(options(pages, 0).getChildAt(1));
        View page = ((FragmentListPagerAdapter) pages.getAdapter()).getItem(0).getView();
        AreaS.finger(page.findViewById(R.id.tikutest_scrollview), -1500);
        drawn(pages);
        AreaS.touch(page.findViewById(R.id.submit_answer));
        // the poster is drawn at its measured size: tall enough for the four options' rows (it held one)
        Bitmap poster = ((BitmapDrawable) ((ImageView) test.findViewById(R.id.thumb_image)).getDrawable()).getBitmap();
        View row = LayoutInflater.from(test).inflate(R.layout.item_option, null);
        row.measure(0, 0);
        assertTrue(poster.getHeight() > 4 * row.getMeasuredHeight());
        // a touch on the poster keeps it; one beside it closes it
        View shown = test.findViewById(R.id.thumb_image);
        AreaS.touch(shown);
        assertTrue(shown.isShown());
        AreaS.finger(shown, -.05f, .5f, 0, 0);
        assertFalse(shown.isShown());
        // the third question's poster: its options (the first of them the shortest) reach past its widest, 呼气相哮鸣音
        AreaS.touch(test.findViewById(R.id.img_next));
        AreaS.touch(test.findViewById(R.id.img_next));
        AreaD.waitFor(() -> options(pages, 2) != null && options(pages, 2).getCount() > 0);
        AreaS.touch(options(pages, 2).getChildAt(0));
        View third = ((FragmentListPagerAdapter) pages.getAdapter()).getItem(2).getView();
        AreaS.finger(third.findViewById(R.id.tikutest_scrollview), -1500);
        drawn(pages);
        AreaS.touch(third.findViewById(R.id.submit_answer));
        TextView widest = row.findViewById(R.id.content);
        widest.setText("呼气相哮鸣音");
        row.measure(0, 0);
        assertTrue(inkReach(((BitmapDrawable) ((ImageView) shown).getDrawable()).getBitmap()) >= 2 * row.getPaddingLeft() + widest.getMeasuredWidth());
    }

    @Test
    @Config(qualifiers = "w360dp-h900dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void questionPosterOfAPageThatFitsTheScreenTakesItsOwnHeight() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TKTestActivity test = AreaD.firstPaper(main);
        ViewPager pages = optionsShown(test, 0);
        drawn(pages);
        // the first question's page fits this taller screen: its poster is drawn at the screen's width and its own height
        AreaS.touch(((FragmentListPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.submit_answer));
        Bitmap poster = ((BitmapDrawable) ((ImageView) test.findViewById(R.id.thumb_image)).getDrawable()).getBitmap();
        assertTrue(poster.getHeight() < test.getWindow().getDecorView().getHeight());
    }

    /** How far right the poster's options (below its title and stem, the top fifth) are drawn: the last column not all white. */
    static int inkReach(Bitmap poster) {
        for (int x = poster.getWidth() - 1; x >= 0; x--)
            for (int y = poster.getHeight() / 5; y < poster.getHeight(); y++)
                if (poster.getPixel(x, y) != Color.WHITE) return x + 1;
        return 0;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPracticeLeftAndSavedIsContinuedFromTheTabsBar() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a pick on the first question, then BACK and 保存: the attempt is kept for later and the paper closes
        TKTestActivity test = AreaD.firstPaper(main);
        ViewPager pages = optionsShown(test, 0);
        AreaS.touch(options(pages, 0).getChildAt(1));
        AreaS.touch(test.findViewById(R.id.img_back));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(test::isFinishing);
        // a later paper handed in: the bar still offers the attempt left
        ActivityNavigator.openTestMode(main, "2024年真题模拟卷", 2, 201, 0);
        answerFirstAndHandIn(AreaD.follow(main, TKTestActivity.class), 0);
        // the tab's bar: 继续做题 and the paper's title; CLOSE puts the whole bar away
        View tab = tabsBar(main);
        assertEquals("呼吸系统练习一", ((TextView) tab.findViewById(R.id.category_text_home_fragment)).getText().toString());
        AreaS.touch(tab.findViewById(R.id.search_button));
        assertFalse(tab.findViewById(R.id.content_layout_home_fragment).isShown());
        // on the next start the bar is back: its touch opens the saved attempt and puts the bar away
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = tabsBar(next);
        AreaS.touch(bar.findViewById(R.id.name_text));
        assertFalse(bar.findViewById(R.id.content_layout_home_fragment).isShown());
        TKTestActivity again = AreaD.follow(next, TKTestActivity.class);
        assertNull(shadowOf(next).getNextStartedActivity());   // that screen alone, none under it
        assertEquals(101, again.getIntent().getIntExtra("tid", 0));
        AreaD.waitFor(() -> AreaD.shows(again, "慢性阻塞性肺疾病最主要的病因是"));
        // the saved attempt goes on at its first question left unanswered
        AreaD.waitFor(() -> ((ViewPager) again.findViewById(R.id.vp_plan)).getCurrentItem() == 1);
        // a user with no attempt left sees no bar
        AreaD.signIn("13800000003", "123456");
        View none = AreaD.tikuTab(Robolectric.buildActivity(MainActivity.class).setup().get()).getView();
        AreaD.waitFor(() -> !InFlightRequests.running());
        assertFalse(none.findViewById(R.id.content_layout_home_fragment).isShown());
    }

    @Test
    public void aPaperClosedShutsItsSpeechEngineAndRecognizerDown() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityNavigator.openTestMode(main, "呼吸系统练习一", 1, 101, 0);
        ActivityController<TKTestActivity> screen = Robolectric.buildActivity(TKTestActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        optionsShown(screen.get(), 0);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        screen.pause().stop().destroy();
        assertTrue(shadowOf(tts).isShutdown());
        assertTrue(shadowOf(recognizer).isDestroyed());
    }

    /** The question-bank tab once its 继续做题 bar shows, the update prompt put back. */
    static View tabsBar(MainActivity main) throws Exception {
        View tab = AreaD.tikuTab(main).getView();
        AreaD.waitFor(() -> main.upgradeLayout.getVisibility() == View.VISIBLE && tab.findViewById(R.id.name_text).isShown());
        main.onBackPressed();
        return tab;
    }

    /** The first paper's first question, 背题 and a wrong pick, its 问AI touched and answered. */
    private static TKTestActivity askAI() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TKTestActivity test = AreaD.firstPaper(main);
        ViewPager pages = optionsShown(test, 0);
        // 背题, a wrong pick: 问AI under the analysis, dragged into view
        AreaS.touch(test.findViewById(R.id.tv_mode_recite));
        AreaS.touch(options(pages, 0).getChildAt(1));
        View page = ((FragmentListPagerAdapter) pages.getAdapter()).getItem(0).getView();
        AreaS.finger(page.findViewById(R.id.tikutest_scrollview), -500);
        drawn(pages);
        AreaS.touch(page.findViewById(R.id.bottomhelper));
        // the answer comes in pieces; its STOP hides at its end
        View stop = ((View) test.findViewById(R.id.input_field).getParent()).findViewById(R.id.banner_icon);
        AreaD.waitFor(() -> AreaD.shows(test, "剩下的就是答案") && !stop.isShown());
        return test;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAIAnswerIsSharedAsAPictureAndItsDislikeSendsTheFeedback() throws Exception {
        TKTestActivity test = askAI();
        View panel = test.findViewById(R.id.ai_scroll_button);
        while (panel.findViewById(R.id.back_button_content_detail) == null) panel = (View) panel.getParent();
        ViewGroup chat = panel.findViewById(R.id.cover_layout);
        View answer = chat.getChildAt(chat.getChildCount() - 1);   // the latest answer (the chat may be one asked before)
        View bar = panel.findViewById(R.id.cta_layout), preview = panel.findViewById(R.id.tab_layout_content_detail);
        AreaS.touch(answer.findViewById(R.id.ai_scroll_button));   // select mode; CANCEL leaves it
        AreaS.touch(panel.findViewById(R.id.back_button_content_detail));
        assertFalse(bar.isShown());
        AreaS.touch(answer.findViewById(R.id.ai_scroll_button));
        AreaS.touch(answer.findViewById(R.id.ai_select_area));
        AreaS.touch(panel.findViewById(R.id.title));   // 生成图片; CLOSE closes the preview
        assertTrue(preview.isShown() && !bar.isShown());
        AreaS.touch(panel.findViewById(R.id.cover_image_content_detail));
        assertFalse(preview.isShown());
        AreaS.touch(answer.findViewById(R.id.ai_scroll_button));
        AreaS.touch(answer.findViewById(R.id.ai_select_area));
        AreaS.touch(panel.findViewById(R.id.title));
        AreaS.touch(panel.findViewById(R.id.description_text));   // 保存图片
        assertEquals("保存成功", AreaS.lastToast());
        AreaS.touch(answer.findViewById(R.id.ai_secondary_control));   // 踩: the reasons, then 提交
        AreaS.touch(panel.findViewById(R.id.submit_button));
        AreaD.waitFor(() -> "感谢您的反馈".equals(AreaS.lastToast()));
        assertFalse(panel.findViewById(R.id.header_include_view).isShown());
    }

    /** A second passes and the window is drawn: pagers and scroll views move as they draw. */
    static void drawn(View v) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = v.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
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

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void commentWithPicturesPickedInTwoGoesSendsEachPictureOnce() throws Exception {
        AreaD.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TKTestActivity test = AreaD.firstPaper(main);
        View question = ((FragmentListPagerAdapter) optionsShown(test, 0).getAdapter()).getItem(0).getView();
        AreaS.touch(test.findViewById(R.id.tv_comment));   // 写评论
        View panel = test.findViewById(R.id.popup_panel);
        // a picture from the album, then another in a second go: the album offers only the places left of three
        for (int go = 0; go < 2; go++) {
            AreaS.touch(panel.findViewById(R.id.comment_add_picture));
            assertEquals(3 - go, shadowOf(test).getNextStartedActivity().getIntExtra(Album.KEY_INPUT_LIMIT_COUNT, 0));
            Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            File file = new File(test.getCacheDir(), "comment" + go + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            AlbumFile picked = new AlbumFile();
            picked.setPath(file.getPath());
            ArrayList<AlbumFile> result = new ArrayList<>();
            result.add(picked);
            AlbumActivity.sResult.onAction(result);   // what the album screen hands back
        }
        ((TextView) panel.findViewById(R.id.comment_edit)).setText("两张图的评论");
        AreaS.touch(panel.findViewById(R.id.comment_submit));
        // the comment is listed under the question, and the server keeps it with both pictures
        AreaD.waitFor(() -> AreaD.shows(question, "两张图的评论"));
        DiscussListGsonBean.DataDTO[] sent = {null};
        boolean[] answered = {false};
        QuestionApi.getInstance().getDiscussList("1001?discussType=1&index=1", (json, code) -> {
            for (DiscussListGsonBean.DataDTO d : BaseApplication.gson.fromJson(json, DiscussListGsonBean.class).getData())
                if ("两张图的评论".equals(d.getContents())) sent[0] = d;
            answered[0] = true;
        });
        AreaD.waitFor(() -> answered[0]);
        assertEquals(2, sent[0].getFiles().size());
        assertFalse(sent[0].getFiles().get(0).equals(sent[0].getFiles().get(1)));
        boolean[] removed = {false};   // the question's comments as the other tests find them
        QuestionApi.getInstance().removeDiscuss(sent[0].getId(), (json, code) -> removed[0] = true);
        AreaD.waitFor(() -> removed[0]);
    }
}
