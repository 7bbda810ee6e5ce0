package com.belraren.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belraren.main.main.forum.PostsActivity;
import com.belraren.main.user.MsgAFragment;
import com.belraren.main.user.MsgActivity;
import com.belraren.main.user.MsgBFragment;

import app.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A10: the message centre: course updates kept on the device, Q&A messages from the server, read marks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesTest {
    @Test
    public void messagesAreListedAndOpeningAnUnreadOneMarksItRead() throws Exception {
        Application app = AreaA.start();
        AreaA.signIn("13800000001", "123456");
        PrefsUtil.putRawString("CourseUpdateRemindGson",
                "{\"Code\":\"200\",\"Data\":[{\"Id\":1,\"Wid\":\"101\",\"type\":\"临床\",\"Name\":\"内科学\",\"Content\":\"新增第3章\",\"Data\":\"2025-03-04\"}]}");

        // the my tab's message icon opens it
        MsgActivity center = Robolectric.buildActivity(MsgActivity.class, new Intent(app, MsgActivity.class)).setup().get();
        MsgAFragment updates = (MsgAFragment) center.fragments.get(0);
        MsgBFragment answers = (MsgBFragment) center.fragments.get(1);
        AreaA.waitFor(() -> answers.messages != null && answers.messages.size() == 2);
        assertEquals(1, updates.messages.size());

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
