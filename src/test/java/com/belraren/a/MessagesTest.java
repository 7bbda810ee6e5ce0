package com.belraren.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.main.forum.PostsActivity;
import com.belraren.main.user.MsgAFragment;
import com.belraren.main.user.MsgActivity;
import com.belraren.main.user.MsgBFragment;
import com.belraren.s.AreaS;
import com.belraren.video.AliPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A10: the message centre: course updates (shown by the main screen, then kept on the device), Q&A messages from the server, read marks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MessagesTest {
    @Test
    public void messagesAreListedAndOpeningAnUnreadOneMarksItRead() throws Exception {
        Application app = AreaA.start();
        AreaA.signIn("13800000001", "123456");
        // signed in, the main screen tells of an update of a course the user owns, under the user's exam category
        MainActivity main = AreaA.openMyTab(app);
        AreaA.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("课程更新-临床执业", ((TextView) update.findViewById(R.id.title)).getText().toString());
        AreaS.shot(main, update, "a10-course-update.png");
        assertEquals("取消", ((TextView) update.findViewById(R.id.cancel)).getText().toString());   // below the notice, beside 去学习
        // 去学习, touched where it is drawn, plays the course the notice names
        AreaS.finger(update.findViewById(R.id.go), 0);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(AliPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("101", play.getStringExtra("wid"));

        // back on the my tab, its message icon opens the message centre, which keeps the notice
        main.findViewById(R.id.msgicon).performClick();
        MsgActivity center = AreaA.next(MsgActivity.class);
        MsgAFragment updates = (MsgAFragment) center.fragments.get(0);
        MsgBFragment answers = (MsgBFragment) center.fragments.get(1);
        AreaA.waitFor(() -> answers.messages != null && answers.messages.size() == 2);
        assertEquals(1, updates.messages.size());
        assertEquals("临床执业医师全程班", updates.messages.get(0).getName());

        int unread = answers.messages.get(0).isRead() ? 1 : 0;
        assertTrue(answers.messages.get(unread).getSpan().toString().startsWith("img 学员二号"));
        answers.listView.performItemClick(null, unread, 0);

        assertTrue(answers.messages.get(unread).isRead());
        assertEquals("学员二号 回答了你的问题", answers.messages.get(unread).getSpan().toString());
        Intent post = shadowOf(center).getNextStartedActivity();
        assertEquals(PostsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(2, post.getIntExtra("id", 0));

        // the read mark reached the server
        AreaA.waitFor(() -> !AreaA.get("https://app.learning.example/MessageCenter/MessageList?page=1").contains("\"Read\":false"));
    }
}
