package com.belraren.live;

import static com.belraren.live.LiveRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.bean.gsonbean.SubmitTestGsonBean;
import com.belraren.live.livedemo.LDemoActivity;
import com.belraren.live.livedemo.LRecordActivity;
import com.belraren.live.livedemo.LTestActivity;
import com.belraren.live.livedemo.LTestFragment;
import com.belraren.live.main.LiveActivity;
import com.belraren.s.AreaS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job C4: a lesson's homework quiz from the premium live course page (LTestActivity with the lesson's id) and from its live room, its pages, score and ranking; its views carry the older table's ids (R.integer). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveQuizTest {
    @Before
    public void signIn() throws Exception {
        LiveRun.signIn();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLessonsHomeworkIsAnsweredPageByPageScoredAndRanked() throws Exception {
        AreaS.signIn("13800000007", "123456"); // a user who has not handed in lesson 1's quiz (13800000001 may have, in PlanTestTest)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("id", 1).putExtra("typeId", 1);
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class, intent).setup(); // lesson 1's live room
        await("the room", () -> room.get().liveDetail != null);
        AreaS.touch(room.get().expandv); // 全屏
        AreaS.turn(room);
        AreaS.touch(room.get().answer_h); // 答题: the live's quiz, not yet handed in
        LTestActivity fromRoom = LiveRun.follow(room.get(), LTestActivity.class);
        await("the room's paper", () -> fromRoom.getIntent().getIntExtra("id", 0) == 1 && "共3题".contentEquals(((TextView) fromRoom.findViewById(R.integer.testcount)).getText()));
        AreaS.touch(fromRoom.findViewById(R.integer.re_next));
        AreaS.touch(fromRoom.findViewById(R.integer.re_next)); // question 3, laid out in landscape
        LTestFragment card = (LTestFragment) fromRoom.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LTestFragment && "3".equals(((LTestFragment) f).progress)).findFirst().get();
        await("question 3's options", () -> card.lvTestitem.getChildCount() == 5);
        for (int i = 0; i < 5; i++) dragWhole(card.lvTestitem.getChildAt(i), card.ssss); // each option in turn dragged wholly into view
        AreaS.touch(card.lvTestitem.getChildAt(4)); // E, where it is drawn, is chosen
        assertEquals("E", card.tvSelect.getText().toString());
        AreaS.touch(fromRoom.findViewById(R.integer.sub_test)); // handed in: the record, in landscape, with the seed's long ranking
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        redo(LiveRun.follow(fromRoom, LRecordActivity.class));
        room.get().onBackPressed(); // back to the portrait room
        AreaS.turn(room);
        LiveRun.signIn();

        LDemoActivity page = LiveRun.premiumPage();
        for (int i = 0; i < 3; i++) // 直播介绍, 直播公告, 直播列表 read on the white tab bar
            assertNotEquals(Color.WHITE, page.tab.getTitleView(i).getCurrentTextColor() | Color.BLACK);
        View firstLesson = page.listFrag.getRecyclerView().getChildAt(1); // under its group's heading
        int[] at = new int[2];
        firstLesson.getLocationInWindow(at);
        assertTrue(at[1] < page.getWindow().getDecorView().getHeight()); // on the screen
        TextView word = LiveRun.lessonWord(page, 1, R.integer.l_demo_x_text_2);
        assertEquals("作业", word.getText().toString());
        AreaS.finger(word, 0); // touched where the word is drawn
        LTestActivity quiz = LiveRun.follow(page, LTestActivity.class);
        await("the paper", () -> "共3题".contentEquals(((TextView) quiz.findViewById(R.integer.testcount)).getText()));
        assertFalse(quiz.findViewById(R.id.tv_right).isShown()); // the answer waits until the question is answered

        quiz.findViewById(R.integer.re_next).performClick();
        await("the second question", () -> "2/3".contentEquals(((TextView) quiz.findViewById(R.integer.location)).getText()));
        View submit = quiz.findViewById(R.integer.sub_test);
        submit.getLocationInWindow(at);
        assertTrue(submit.isShown() && submit.getHeight() > 0 && at[1] + submit.getHeight() <= quiz.getWindow().getDecorView().getHeight());

        quiz.onAnswerChanged(0, "A", true); // as the first question's page reports a tap on its right option
        quiz.findViewById(R.integer.sub_test).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the record screen", () -> shadowOf(quiz).peekNextStartedActivity() != null);

        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(LRecordActivity.class.getName(), next.getComponent().getClassName());
        SubmitTestGsonBean.DataBean score = (SubmitTestGsonBean.DataBean) next.getSerializableExtra("bean");
        assertEquals(33.33, score.getRightRate(), 0.001); // one of three right
        LRecordActivity record = Robolectric.buildActivity(LRecordActivity.class, next).setup().get();
        assertTrue(record.rankList.stream().anyMatch(h -> "学员二号".equals(h.getName()))); // the seed's earlier attempt

        redo(record);
    }

    /** Drags the record until each ranking row and then 重新做题 is wholly on the screen, and touches 重新做题 where it is drawn: the paper again. */
    private static void redo(LRecordActivity record) {
        View redo = record.findViewById(R.integer.view3);
        for (int i = 0; i < record.lvRank.getChildCount(); i++) dragWhole(record.lvRank.getChildAt(i), record.slv);
        dragWhole(redo, record.slv);
        AreaS.finger(redo, 0);
        LTestActivity again = LiveRun.follow(record, LTestActivity.class);
        assertTrue(again.getIntent().getBooleanExtra("isRedo", false));
        await("the paper again", () -> "共3题".contentEquals(((TextView) again.findViewById(R.integer.testcount)).getText()));
    }

    /** Drags the page up a view's height at a time until the view lies wholly on the screen. */
    private static void dragWhole(View view, View page) {
        for (int k = 0; k < 10 && !AreaS.whole(view); k++) AreaS.finger(page, -view.getHeight());
        assertTrue(AreaS.whole(view));
    }
}
