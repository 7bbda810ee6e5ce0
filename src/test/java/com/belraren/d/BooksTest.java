package com.belraren.d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.TikuFragment;
import com.belraren.main.tiku.TkCommentActivity;
import com.belraren.main.tiku.TkNoteActivity;
import com.belraren.main.tiku.centertab.ErrorListActivity;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.test.ScoreActivity;
import com.belraren.test.TestActivity;
import com.belraren.test.TestRecordActivity;

import app.share.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wrong-question book with its wipe, a chapter test with its score and records, the user's question notes. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    @Test
    public void wronglyAnsweredPaperIsInTheWrongBookUntilWiped() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TikuFragment tab = AreaD.tikuTab(main);
        ActivityNavigator.openTestMode(main, "呼吸系统练习一", 1, 101, 0);
        PracticeTest.answerFirstAndHandIn(AreaD.follow(main, TKTestActivity.class), 1);
        tab.getView().findViewById(R.id.item_four).performClick();
        ErrorListActivity wrongs = AreaD.follow(main, ErrorListActivity.class);
        AreaD.waitFor(() -> AreaD.shows(wrongs, "呼吸系统练习一"));
        AreaD.tap(wrongs, AreaD.text(wrongs, R.id.clear_all_button));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(() -> AreaD.shows(wrongs, "暂无错题记录"));
    }

    @Test
    public void chapterTestIsScoredAndRecorded() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startActivityForResult(new Intent(main, TestActivity.class).putExtra("vid", "v1").putExtra("title", "呼吸系统"), 214);
        TestActivity test = AreaD.follow(main, TestActivity.class);
        AreaD.waitFor(() -> test.findViewById(R.id.option_list) != null);
        assertEquals("共2题", AreaD.text(test, R.id.examAnswerCardTitle));
        ListView options = test.findViewById(R.id.option_list);
        options.performItemClick(options.getChildAt(0), 0, 0);
        test.findViewById(R.id.settings_con).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(() -> shadowOf(test).peekNextStartedActivity() != null);
        ScoreActivity score = AreaD.follow(test, ScoreActivity.class);
        assertEquals("100", score.getIntent().getStringExtra("percent"));
        ActivityNavigator.openTestRecord(main);
        TestRecordActivity records = AreaD.follow(main, TestRecordActivity.class);
        AreaD.waitFor(() -> AreaD.shows(records, "呼吸系统练习一"));
    }

    @Test
    public void notesAndCommentsListsShowTheUsersOwn() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityNavigator.openTkNote(main);
        TkNoteActivity notes = AreaD.follow(main, TkNoteActivity.class);
        AreaD.waitFor(() -> AreaD.shows(notes, "吸烟是慢阻肺最重要的危险因素。"));
        ActivityNavigator.openTkComment(main);
        TkCommentActivity comments = AreaD.follow(main, TkCommentActivity.class);
        AreaD.waitFor(() -> AreaD.shows(comments, "铁锈色痰一定要记住。"));
    }
}
