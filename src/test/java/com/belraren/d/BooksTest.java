package com.belraren.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.belraren.InFlightRequests;
import com.belraren.base.BaseApplication;
import com.belraren.bean.json.UpdateQuestionsNoteJson;
import com.belraren.bean.tikubean.discuss.QuestionsSubmitDiscussJson;
import com.belraren.R;
import com.belraren.dlan.ClingUpnpService;
import com.belraren.main.CommentDetailActivity;
import com.belraren.main.MainActivity;
import com.belraren.main.TikuFragment;
import com.belraren.main.tiku.TkCommentActivity;
import com.belraren.main.tiku.TkNoteActivity;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.main.tiku.centertab.CollectListActivity;
import com.belraren.main.tiku.centertab.ErrorListActivity;
import com.belraren.main.tiku.centertab.FinishListActivity;
import com.belraren.main.tiku.fragment.CollectListFragment;
import com.belraren.main.tiku.fragment.ErrorListFragment;
import com.belraren.main.tiku.fragment.FinishListFragment;
import com.belraren.s.AreaS;
import com.belraren.test.ScoreActivity;
import com.belraren.test.TestActivity;
import com.belraren.test.TestFragment;
import com.belraren.test.TestRecordActivity;
import com.belraren.video.AliPlayActivity;
import com.belraren.video.PlayListFrag;

import app.api.QuestionApi;
import app.net.TestPagerAdapter;
import app.share.ActivityNavigator;
import app.share.LiveVideoNavigator;
import app.test.answercard.ProgressBroadcaster;

import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowToast;

/** The wrong-question book and the finished list with their wipes, the favourites list, a lesson's chapter test with its score and records, the user's question notes. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wronglyAnsweredPaperIsInTheWrongBookUntilWiped() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TikuFragment tab = AreaD.tikuTab(main);
        PracticeTest.answerFirstAndHandIn(AreaD.firstPaper(main), 1);
        tab.getView().findViewById(R.id.item_four).performClick();
        ErrorListActivity wrongs = AreaD.follow(main, ErrorListActivity.class);
        AreaD.waitFor(() -> AreaD.shows(wrongs, "呼吸系统练习一"));
        // the header's rule (错题不移除) opens the rules, and a touched one shows on the header
        ErrorListFragment all = AreaS.fragment(wrongs, ErrorListFragment.class);
        AreaS.touch(all.error_tv_rule);
        View rules = all.popupWindow.getContentView();
        for (String rule : new String[] {"错题不移除", "答对一次后移除", "答对五次后移除"}) {   // the chosen one and others, whole and readable
            TextView row = (TextView) AreaD.find(rules, rule);
            assertTrue(rule, row != null && AreaS.whole(row) && AreaS.contrast(row, rules) >= 3);
        }
        AreaS.touch(AreaD.find(rules, "答对三次后移除"));
        assertEquals("答对三次后移除", all.error_tv_rule.getText().toString());
        AreaD.tap(wrongs, AreaD.text(wrongs, R.id.clear_all_button));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(() -> AreaD.shows(wrongs, "暂无错题记录"));
    }

    /** The chapter test of the first lesson of the course, from the lesson list of the course's player as the course page opens it. */
    static TestActivity chapterTest(MainActivity main, String course, String lesson) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host hands the player the cast service's binder, as a device does
        ClingUpnpService upnp = Robolectric.buildService(ClingUpnpService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ClingUpnpService.class),
                new ComponentName(app, ClingUpnpService.class), upnp.onBind(null));
        LiveVideoNavigator.playCourse(main, course);
        AliPlayActivity player = AreaD.follow(main, AliPlayActivity.class);
        // the player builds its lesson list (and binds the cast service) once the course's answer has come
        AreaD.waitFor(() -> AreaD.shows(player, lesson));
        PlayListFrag lessons = AreaS.fragment(player, PlayListFrag.class);
        AreaD.waitFor(() -> lessons.adapter != null);
        AreaD.tapRow(lessons.recyclerView, "做题");
        return AreaD.follow(player, TestActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chapterTestIsScoredAndRecorded() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TikuFragment tab = AreaD.tikuTab(main);
        // a paper attempt at 33 % first, at the paper that holds the lesson's questions
        PracticeTest.answerFirstAndHandIn(AreaD.firstPaper(main), 0);
        TestActivity test = chapterTest(main, "101", "慢性阻塞性肺疾病");
        AreaD.waitFor(() -> test.findViewById(R.id.option_list) != null && AreaD.shows(test, "慢性阻塞性肺疾病最主要的病因是"));
        assertEquals("共2题", AreaD.text(test, R.id.examAnswerCardTitle));
        assertFalse(AreaD.shows(test, "吸烟是最重要的环境发病因素。"));
        ListView options = test.findViewById(R.id.option_list);
        AreaS.touch(options.getChildAt(0));
        // the chosen option's letter and an unchosen one's read on their fills
        TextView chosen = options.getChildAt(0).findViewById(R.id.option_text), other = options.getChildAt(1).findViewById(R.id.option_text);
        assertTrue(AreaS.contrast(chosen, chosen) >= 3 && AreaS.contrast(other, other) >= 3);
        test.findViewById(R.id.settings_con).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        ScoreActivity score = AreaD.follow(test, ScoreActivity.class);
        assertEquals("100", score.getIntent().getStringExtra("percent"));
        // BACK shows its picture whole, and a touch on it asks before leaving; 取消 keeps the score
        ImageView back = score.binding.iconImage;
        assertTrue(back.getDrawable() != null && shadowOf(back.getDrawable()).getCreatedFromResId() == R.drawable.video_back && AreaS.whole(back));
        AreaS.touch(back);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing() && AreaD.shows(ask.getWindow().getDecorView(), "现在就准备直接退出吗"));
        AreaS.touch(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        // 查看解析 brings the handed-in test to the front, in analysis; BACK leaves it
        AreaS.touch(score.binding.rightLayout);
        Intent analysis = shadowOf(score).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, analysis.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(test, analysis);
        TestFragment page = ((TestPagerAdapter) test.binding2.pager.getAdapter()).getItem(0);
        assertEquals("A", page.userSelectView.getText().toString());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // laid out with the 解析 before the finger comes
        AreaS.finger(page.scrollView, -600);
        assertTrue(AreaD.shows(test, "慢性阻塞性肺疾病最主要的病因是") && page.analysisView.length() > 0 && AreaS.whole(page.analysisView));
        test.onBackPressed();
        assertTrue(test.isFinishing());
        ActivityNavigator.openTestRecord(main);
        TestRecordActivity records = AreaD.follow(main, TestRecordActivity.class);
        // titled after the lesson it was taken from, at its own rate, the paper attempts left out
        AreaD.waitFor(() -> AreaD.shows(records, "慢性阻塞性肺疾病") && AreaD.shows(records, "正确率100.0%"));
        assertFalse(AreaD.shows(records, "呼吸系统练习一"));
        // 继续做题 and 查看解析 reopen the lesson's two questions, 查看解析 with the answer given
        for (String button : new String[] {"继续做题", "查看解析"}) {
            AreaS.touch(AreaD.find(records.getWindow().getDecorView(), button));
            TestActivity again = AreaD.follow(records, TestActivity.class);
            AreaD.waitFor(() -> AreaD.shows(again, "慢性阻塞性肺疾病最主要的病因是"));
            assertEquals("共2题", AreaD.text(again, R.id.examAnswerCardTitle));
            if (!button.equals("查看解析")) continue;
            TestFragment first = ((TestPagerAdapter) again.binding2.pager.getAdapter()).getItem(0);
            assertEquals("A", first.userSelectView.getText().toString());
            // the page dragged up brings its last option and the 解析 whole into view
            AreaD.waitFor(() -> first.optionList.getChildCount() == 4 && first.analysisView.length() > 0);
            AreaS.finger(first.scrollView, -600);
            assertTrue(AreaS.whole(first.optionList.getChildAt(3)) && AreaS.whole(first.analysisView));
        }
        // the finished papers list the paper attempts alone, and the paper's row keeps its own rate
        tab.getView().findViewById(R.id.item_two).performClick();
        FinishListActivity finished = AreaD.follow(main, FinishListActivity.class);
        AreaD.waitFor(() -> AreaD.shows(finished, "呼吸系统练习一"));
        assertFalse(AreaD.shows(finished, "慢性阻塞性肺疾病"));
        TextView rate = AreaD.row(AreaD.respiratorySection(main, 2), "呼吸系统练习一").findViewById(R.id.tv_yong);
        assertEquals("正确率：33.0%", rate.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chapterTestPlaysTheAudioOfAQuestionThatHasOne() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = chapterTest(main, "101", "慢性阻塞性肺疾病");
        AreaD.waitFor(() -> AreaD.shows(test, "慢性阻塞性肺疾病最主要的病因是"));
        TestPagerAdapter pages = (TestPagerAdapter) test.binding2.pager.getAdapter();
        // the first question has no audio: no PLAY; the second has: PLAY on screen, a touch plays it (PAUSE), a second stops it
        assertFalse(pages.getItem(0).playButton.isShown());
        AreaS.touch(test.findViewById(R.id.image_one_tab_pager));
        AreaD.waitFor(() -> AreaD.shows(test, "肺炎链球菌肺炎的典型痰液是"));
        TestFragment second = pages.getItem(1);
        assertTrue(AreaS.whole(second.playButton));
        AreaS.touch(second.playButton);
        assertTrue(second.isPlaying);
        assertEquals(R.raw.test_audio_pause, shadowOf(second.playButton.getDrawable()).getCreatedFromResId());
        AreaS.touch(second.playButton);   // and a second touch stops it (a player left playing held up the next test's audio)
        assertFalse(second.isPlaying);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chapterTestCaseShowsItsPartsUnderTheirLabels() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestActivity test = chapterTest(main, "102", "内科学概述");
        AreaD.waitFor(() -> AreaD.shows(test, "诊断及诊断依据") && AreaD.shows(test, "鉴别诊断"));
        // five typed lines: the page dragged up to 查看答案, touched, and dragged up to the answer
        EditText input = test.findViewById(R.id.et_answer_modda);
        View reveal = test.findViewById(R.id.tv_answer_modda_submit);
        input.setText("一\n二\n三\n四\n五");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // laid out again before the finger comes
        AreaS.finger(input, -600);
        assertTrue(AreaS.whole(reveal));
        AreaS.touch(reveal);
        AreaS.finger(input, -600);
        assertTrue(AreaS.whole(test.findViewById(R.id.tv_note_answer_result)));
    }

    @Test
    public void finishedPaperIsListedUnderAllModulesUntilWiped() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TikuFragment tab = AreaD.tikuTab(main);
        PracticeTest.answerFirstAndHandIn(AreaD.firstPaper(main), 0);
        tab.getView().findViewById(R.id.item_two).performClick();
        FinishListActivity finished = AreaD.follow(main, FinishListActivity.class);
        AreaD.waitFor(() -> AreaD.shows(finished, "全部") && AreaD.shows(finished, "呼吸系统练习一"));
        assertFalse(AreaD.shows(AreaS.fragment(finished, FinishListFragment.class).getView(), "暂无已完成练习"));
        // the chosen tab and the others read on the white page
        for (String title : new String[] {"全部", "名师讲题"})
            assertNotEquals(Color.WHITE, ((TextView) AreaD.find(finished.getWindow().getDecorView(), title)).getCurrentTextColor() | Color.BLACK);
        AreaD.tap(finished, AreaD.text(finished, R.id.clear_all_button));
        ShadowToast.reset();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(() -> AreaS.lastToast() != null); // the wipe's answer, before the list is asked again
        tab.getView().findViewById(R.id.item_two).performClick();
        FinishListActivity again = AreaD.follow(main, FinishListActivity.class);
        AreaD.waitFor(() -> AreaD.shows(again, "全部"));
        AreaS.settle(500);
        assertFalse(AreaD.shows(again, "呼吸系统练习一"));
    }

    @Test
    public void favouriteQuestionIsListedUnderItsPaper() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TikuFragment tab = AreaD.tikuTab(main);
        TKTestActivity test = AreaD.firstPaper(main);
        AreaD.waitFor(() -> test.findViewById(R.id.option_listview) != null && ((ListView) test.findViewById(R.id.option_listview)).getCount() > 0);
        test.findViewById(R.id.ll_collect).performClick();
        AreaD.waitFor(() -> "收藏成功".equals(AreaS.lastToast()));
        tab.getView().findViewById(R.id.item_one).performClick();
        CollectListActivity favourites = AreaD.follow(main, CollectListActivity.class);
        AreaD.waitFor(() -> AreaD.shows(favourites, "呼吸系统练习一") && AreaD.shows(favourites, "1题"));
        assertFalse(AreaD.shows(AreaS.fragment(favourites, CollectListFragment.class).getView(), "暂无收藏记录"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void notesAndCommentsListsShowTheUsersOwn() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityNavigator.openTkNote(main);
        TkNoteActivity notes = AreaD.follow(main, TkNoteActivity.class);
        AreaD.waitFor(() -> AreaD.shows(notes, "吸烟是慢阻肺最重要的危险因素。"));
        // 查看题目 opens the question read-only: BACK leaves it, SHARE (kept at the bar's end) opens the share menu
        for (int control : new int[] {R.id.img_back, R.id.img_share}) {
            AreaS.touch(AreaD.find(notes.getWindow().getDecorView(), "查看题目"));
            TKTestActivity question = AreaD.follow(notes, TKTestActivity.class);
            AreaD.waitFor(() -> AreaD.shows(question, "慢性阻塞性肺疾病最主要的病因是"));
            AreaS.touch(question.findViewById(control));
            assertEquals(control == R.id.img_back, question.isFinishing());
            assertEquals(control == R.id.img_share, AreaD.shows(question, "朋友圈"));
        }
        // a note on a case question (the newest, listed first): 查看题目 shows its part under the part's name, as its paper does
        UpdateQuestionsNoteJson note = new UpdateQuestionsNoteJson();
        note.setQid(1007);
        note.setContents("病例分析先写诊断。");
        boolean[] noted = {false};
        QuestionApi.getInstance().putNote(BaseApplication.gson.toJson(note), (json, code) -> noted[0] = true);
        AreaD.waitFor(() -> noted[0]);
        ActivityNavigator.openTkNote(main);
        TkNoteActivity newest = AreaD.follow(main, TkNoteActivity.class);
        AreaD.waitFor(() -> AreaD.shows(newest, "病例分析先写诊断。"));
        AreaS.touch(AreaD.find(newest.getWindow().getDecorView(), "查看题目"));
        TKTestActivity caseQuestion = AreaD.follow(newest, TKTestActivity.class);
        AreaD.waitFor(() -> "诊断及诊断依据".equals(AreaD.text(caseQuestion, R.id.tv_answer_modda_part)));
        assertFalse(AreaD.shows(caseQuestion, "null"));
        ActivityNavigator.openTkComment(main);
        TkCommentActivity comments = AreaD.follow(main, TkCommentActivity.class);
        AreaD.waitFor(() -> AreaD.shows(comments, "铁锈色痰一定要记住。"));
        for (int id : new int[] {R.id.ll_thing, R.id.ll_collect}) {   // 赞, then 收藏, on two comments one right after the other, where drawn
            AreaS.finger(comment(comments, "铁锈色痰一定要记住。").findViewById(id), 0);
            AreaS.finger(comment(comments, "粉红色泡沫痰是肺水肿。").findViewById(id), 0);
        }
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);   // the screen sends a comment's last tap after 1.5 s
        AreaD.waitFor(() -> !InFlightRequests.running());
        ActivityNavigator.openTkComment(main);
        TkCommentActivity again = AreaD.follow(main, TkCommentActivity.class);
        AreaD.waitFor(() -> AreaD.shows(again, "粉红色泡沫痰是肺水肿。"));
        for (String words : new String[] {"铁锈色痰一定要记住。 3 2", "粉红色泡沫痰是肺水肿。 1 1"}) {
            View row = comment(again, words.split(" ")[0]);
            assertEquals(words, words.split(" ", 2)[1], ((TextView) row.findViewById(R.id.tv_thing)).getText() + " " + ((TextView) row.findViewById(R.id.tv_collect)).getText());
            assertEquals(R.mipmap.zan_on, shadowOf(((ImageView) row.findViewById(R.id.iv_thing)).getDrawable()).getCreatedFromResId());
            assertEquals(R.mipmap.ic_collect_dark_on, shadowOf(((ImageView) row.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());
        }
        // its 回复 opens the thread, whose like mark reads LIKE ON as the row's, and LIKE OFF once touched (a second touch likes it again)
        AreaS.touch(comment(again, "铁锈色痰一定要记住。").findViewById(R.id.tv_reply));
        CommentDetailActivity thread = AreaD.follow(again, CommentDetailActivity.class);
        for (int word : new int[] {R.mipmap.zan_on, R.mipmap.zan_off}) {
            Bitmap mark = ((BitmapDrawable) ((ImageView) thread.findViewById(R.id.icon_left_item_info)).getDrawable()).getBitmap();
            assertTrue(mark.sameAs(BitmapFactory.decodeResource(thread.getResources(), word)));
            AreaS.touch(thread.findViewById(R.id.layout_top));
        }
        // a touch on the comment opens its menu across the page's foot, not over the row; its second entry opens the report
        AreaS.touch(comment(again, "铁锈色痰一定要记住。"));
        assertEquals(again.findViewById(R.id.popup_panel).getWidth(), again.findViewById(R.id.comment_menu_layout).getWidth());
        assertEquals("举报", AreaD.text(again, R.id.comment_reply));
        AreaS.touch(again.findViewById(R.id.comment_reply));
        assertTrue(again.findViewById(R.id.comment_report_layout).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void notesPastTheFirstPageLoadAtTheListsEnd() throws Exception {
        AreaD.start();
        for (int i = 1; i <= 10; i++) {   // ten notes written: the seed's older one falls on the second page
            UpdateQuestionsNoteJson note = new UpdateQuestionsNoteJson();
            note.setQid(1001);
            note.setContents("第" + i + "条笔记。");
            boolean[] noted = {false};
            QuestionApi.getInstance().putNote(BaseApplication.gson.toJson(note), (json, code) -> noted[0] = true);
            AreaD.waitFor(() -> noted[0]);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityNavigator.openTkNote(main);
        TkNoteActivity notes = AreaD.follow(main, TkNoteActivity.class);
        AreaD.waitFor(() -> AreaD.shows(notes, "第10条笔记。"));
        // the list dragged up to its end, and on, until the older note shows
        for (int i = 0; i < 8 && !AreaD.shows(notes, "吸烟是慢阻肺最重要的危险因素。"); i++) {
            AreaS.finger(notes.binding.listView, -600);
            AreaS.settle(200);
        }
        assertTrue(AreaD.shows(notes, "吸烟是慢阻肺最重要的危险因素。"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theUsersOwnCommentIsDeletedThroughThePrompt() throws Exception {
        AreaD.start();
        QuestionsSubmitDiscussJson written = new QuestionsSubmitDiscussJson();   // a comment the user wrote on a question
        written.setId(1003);
        written.setContents("这条评论写错了。");
        boolean[] sent = {false};
        QuestionApi.getInstance().submitDiscuss(BaseApplication.gson.toJson(written), (json, code) -> sent[0] = true);
        AreaD.waitFor(() -> sent[0]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityNavigator.openTkComment(main);
        TkCommentActivity comments = AreaD.follow(main, TkCommentActivity.class);
        AreaD.waitFor(() -> AreaD.shows(comments, "这条评论写错了。"));
        AreaS.touch(comment(comments, "这条评论写错了。"));
        AreaS.touch(comments.findViewById(R.id.comment_delete));   // 删除
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("评论删除后，不可恢复", ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        AreaS.touch(prompt.findViewById(R.id.cancel));   // 取消
        assertFalse(prompt.isShowing());
        AreaS.touch(comments.findViewById(R.id.comment_delete));
        AreaS.touch(prompt.findViewById(R.id.confirm));   // 确定
        AreaD.waitFor(() -> !prompt.isShowing() && !AreaD.shows(comments, "这条评论写错了。"));
        ActivityNavigator.openTkComment(main);
        TkCommentActivity again = AreaD.follow(main, TkCommentActivity.class);
        AreaD.waitFor(() -> AreaD.shows(again, "铁锈色痰一定要记住。"));
        assertFalse(AreaD.shows(again, "这条评论写错了。"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoCommentsOfAQuestionLikedAndCollectedOneRightAfterTheOtherStaySo() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TKTestActivity test = AreaD.firstPaper(main);
        AreaD.waitFor(() -> AreaD.shows(test, "戒烟能延缓肺功能下降。"));
        AreaS.finger(AreaD.find(test.getWindow().getDecorView(), "过敏"), .5f, .5f, 0, -700);   // the page dragged up to its comments
        for (int id : new int[] {R.id.thumbLayout, R.id.collectLayout}) {   // 赞, then 收藏, on both, where drawn
            AreaS.finger(comment(test, "戒烟能延缓肺功能下降。").findViewById(id), 0);
            AreaS.finger(comment(test, "吸烟指数要会算。").findViewById(id), 0);
        }
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);   // a comment's last tap is sent after 1.5 s
        AreaD.waitFor(() -> !InFlightRequests.running());
        TKTestActivity again = AreaD.firstPaper(main);
        AreaD.waitFor(() -> AreaD.shows(again, "戒烟能延缓肺功能下降。"));
        for (String text : new String[] {"戒烟能延缓肺功能下降。", "吸烟指数要会算。"}) {
            View row = comment(again, text);
            assertEquals(text, "1 1", ((TextView) row.findViewById(R.id.thumbCountView)).getText() + " " + ((TextView) row.findViewById(R.id.collectCountView)).getText());
            assertEquals(R.mipmap.icon_zan, shadowOf(((ImageView) row.findViewById(R.id.thumbImage)).getDrawable()).getCreatedFromResId());
            assertEquals(R.mipmap.btn_xing_s, shadowOf(((ImageView) row.findViewById(R.id.collectImage)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWrongBookLeftHoldsNoProgressListener() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TikuFragment tab = AreaD.tikuTab(main);
        tab.getView().findViewById(R.id.item_four).performClick();
        ActivityController<ErrorListActivity> wrongs = Robolectric.buildActivity(ErrorListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AreaD.waitFor(() -> AreaS.fragment(wrongs.get(), ErrorListFragment.class) != null && !ProgressBroadcaster.listeners.isEmpty());
        // BACK closes the book, and its lists stop listening for answered questions with it
        wrongs.get().onBackPressed();
        wrongs.pause().stop().destroy();
        assertTrue(ProgressBroadcaster.listeners.isEmpty());
    }

    /** The lesson's chapter test (course 101) handed in on its first option, then the test records opened on it. */
    static TestRecordActivity lessonRecords(MainActivity main) throws Exception {
        TestActivity test = chapterTest(main, "101", "慢性阻塞性肺疾病");
        AreaD.waitFor(() -> test.findViewById(R.id.option_list) != null && AreaD.shows(test, "慢性阻塞性肺疾病最主要的病因是"));
        AreaS.touch(((ListView) test.findViewById(R.id.option_list)).getChildAt(0));
        test.findViewById(R.id.settings_con).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        ActivityNavigator.openTestRecord(main);
        TestRecordActivity records = AreaD.follow(main, TestRecordActivity.class);
        AreaD.waitFor(() -> AreaD.shows(records, "慢性阻塞性肺疾病"));
        return records;
    }

    /** A finger pulls the records down. Here the spinner's move into place ends without telling the layout, so the end that
     *  a device tells it (which asks for the records again) is handed to it, and the answer awaited. */
    static void pull(TestRecordActivity records) throws Exception {
        SwipeRefreshLayout layout = records.binding.refreshLayout;
        AreaS.finger(records.binding.listView, .5f, .1f, 0, 600);
        assertTrue(layout.isRefreshing());
        Field end = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        end.setAccessible(true);
        ((Animation.AnimationListener) end.get(layout)).onAnimationEnd(null);
        AreaD.waitFor(() -> !layout.isRefreshing());
    }

    /** 编辑, then every record (each under its date) touched: all are chosen, so 全选 has turned to 取消全选. */
    static void editAndChooseEachRecord(TestRecordActivity records) throws Exception {
        AreaD.waitFor(() -> AreaD.shows(records, "慢性阻塞性肺疾病"));
        AreaD.tap(records, "编辑");
        ListView list = records.binding.listView;
        for (int p = 0; p < records.displayItems.size(); p++)
            if (records.displayItems.get(p).getLevel() == 2) list.performItemClick(null, p, 0);
        assertEquals("取消全选", records.binding.subtitleText.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void testRecordsPulledAgainAreAllChosenByEachRecord() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestRecordActivity records = lessonRecords(main);
        pull(records);
        editAndChooseEachRecord(records);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void testRecordsOfAnotherCategoryAreAllChosenByEachRecord() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestRecordActivity records = lessonRecords(main);
        // the category opens the picker; 临床助理 and its confirm load the records again
        AreaD.tap(records, "临床执业医师");
        AreaD.waitFor(() -> AreaD.find(records.categoryPicker.popupView, "临床助理") != null);
        AreaD.tap(records, "临床助理");
        records.categoryPicker.confirmButton.performClick();
        AreaD.waitFor(() -> !records.displayItems.isEmpty());
        editAndChooseEachRecord(records);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTestRecordDeletedByALongPressStaysGoneAfterAPull() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestRecordActivity records = lessonRecords(main);
        // the newest record held and 确定: it leaves the list, and a pull asks the stand-in again, which no longer has it
        ListView list = records.binding.listView;
        int id = records.displayItems.get(1).getR_ID();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        records.deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(() -> records.displayItems.stream().noneMatch(r -> r.getR_ID() == id));
        pull(records);
        assertTrue(records.displayItems.stream().noneMatch(r -> r.getR_ID() == id));
    }

    /** The row of the screen's comment list that shows the comment. */
    static View comment(Activity page, String text) {
        View v = AreaD.find(page.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }
}
