package com.belraren.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.bean.ForumBean;
import com.belraren.forum.MyAnswerActivity;
import com.belraren.forum.MyAskActivity;
import com.belraren.forum.MyCollectActivity;
import com.belraren.main.main.forum.PostsActivity;
import com.belraren.main.main.forum.UserActionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G2: collecting and liking on a question, the user's collects, answers and questions, deleting a question. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyForumTest {
    @Test
    public void collectsAnswersAndOwnQuestionsAreListedAndAQuestionIsDeleted() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        PostsActivity post = AreaG.open(PostsActivity.class, new Intent(app, PostsActivity.class).putExtra("id", 1));
        ListView answers = post.findViewById(R.id.lv_list);
        AreaG.waitFor(() -> answers.getAdapter().getCount() > 0);
        post.findViewById(R.id.iv_cover).performClick();
        TextView praise = answers.getAdapter().getView(0, null, answers).findViewById(R.id.praise_text);
        praise.performClick();
        AreaG.waitFor(() -> AreaG.get("https://api.example/AnswerCenter/GetAnswerReplyList?id=1&replyId=0&page=1&sign=")
                .matches(".*\"Thing\":3,.*\"Praise\":true.*"));

        MyCollectActivity collects = AreaG.open(MyCollectActivity.class, new Intent(app, MyCollectActivity.class));
        AreaG.waitFor(() -> collects.items.size() == 1);
        assertTrue(collects.items.get(0).isIsCollect());
        assertEquals(3, collects.items.get(0).getCollectCount());

        // an answer given now is among the user's answers
        PostsActivity own = AreaG.open(PostsActivity.class, new Intent(app, PostsActivity.class).putExtra("id", 2));
        TextView title = own.findViewById(R.id.tv_current);
        AreaG.waitFor(() -> "阑尾炎的压痛点".equals(title.getText().toString()));
        own.findViewById(R.id.tv_mt_play).performClick();
        ((TextView) own.findViewById(R.id.playerBar).findViewById(R.id.input_edit)).setText("右下腹麦氏点。");
        own.findViewById(R.id.send_button).performClick();
        MyAnswerActivity answered = AreaG.open(MyAnswerActivity.class, new Intent(app, MyAnswerActivity.class));
        AreaG.waitFor(() -> answered.answers.size() == 2);
        assertEquals("阑尾炎的压痛点", answered.answers.get(0).getTitle());
        assertEquals("我的回答", answered.tvTitle.getText().toString());
        answered.lv.getOnItemLongClickListener().onItemLongClick(answered.lv, null, 0, 0);
        answered.tvCancel.performClick();
        assertEquals(View.INVISIBLE, answered.re.getVisibility());
        answered.imgBack.performClick();
        assertTrue(answered.isFinishing());

        MyAskActivity asks = AreaG.open(MyAskActivity.class, new Intent(app, MyAskActivity.class));
        AreaG.waitFor(() -> row(asks, "阑尾炎的压痛点") >= 0);
        int left = asks.items.size() - 1;
        asks.lv.getOnItemLongClickListener().onItemLongClick(asks.lv, null, row(asks, "阑尾炎的压痛点"), 0);
        assertEquals(View.VISIBLE, asks.re.getVisibility());
        asks.tvEnsure.performClick();
        AreaG.waitFor(() -> asks.items.size() == left);
        assertEquals(-1, row(asks, "阑尾炎的压痛点"));
        assertEquals(View.INVISIBLE, asks.re.getVisibility());
        assertFalse(AreaG.get("https://api.example/AnswerCenter/MyQuestions?page=1&sign=").contains("阑尾炎"));
    }

    @Test
    public void userActionsListTheChosenKind() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        UserActionActivity mine = AreaG.open(UserActionActivity.class,
                new Intent(app, UserActionActivity.class).putExtra("user_action", 22));
        AreaG.waitFor(() -> mine.dataList.size() == 1);
        assertEquals("我的回答", ((TextView) mine.findViewById(R.id.title_text)).getText().toString());
        assertEquals("哮喘和心源性哮喘怎么鉴别？", mine.dataList.get(0).getTitle());
    }

    @Test
    public void aCollectionDeletedFromUserActionsLeavesTheQuestion() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        String collected = "https://api.example/AnswerCenter/MyCollect?page=1&sign=";
        if (!AreaG.get(collected).contains("哮喘")) {   // collected here unless an earlier case of this run did
            PostsActivity post = AreaG.open(PostsActivity.class, new Intent(app, PostsActivity.class).putExtra("id", 1));
            ListView answers = post.findViewById(R.id.lv_list);
            AreaG.waitFor(() -> answers.getAdapter().getCount() > 0);
            post.findViewById(R.id.iv_cover).performClick();
            AreaG.waitFor(() -> AreaG.get(collected).contains("哮喘"));
        }

        UserActionActivity mine = AreaG.open(UserActionActivity.class,
                new Intent(app, UserActionActivity.class).putExtra("user_action", 23));
        AreaG.waitFor(() -> mine.dataList.size() == 1);
        mine.binding.listView.getOnItemLongClickListener().onItemLongClick(mine.binding.listView, null, 0, 0);
        mine.binding.titleText.performClick();
        AreaG.waitFor(() -> mine.dataList.isEmpty());
        assertFalse(AreaG.get(collected).contains("哮喘"));
        assertTrue(AreaG.get("https://api.example/AnswerCenter/GetAnswerDetails?id=1&sign=").contains("哮喘和心源性哮喘怎么鉴别？"));
    }

    @Test
    public void aQuestionsResultMarksTheRowCollectedWhenItsCountRose() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        MyAnswerActivity answered = AreaG.open(MyAnswerActivity.class, new Intent(app, MyAnswerActivity.class));
        AreaG.waitFor(() -> answered.answers.size() == 1);
        answered.lv.performItemClick(null, 0, 0);
        int count = answered.answers.get(0).getCollectCount();

        answered.onActivityResult(1, 1, new Intent().putExtra("bean", new ForumBean(-1, count + 1, "")));
        assertTrue(answered.answers.get(0).isIsCollect());
        assertEquals(count + 1, answered.answers.get(0).getCollectCount());
        answered.onActivityResult(1, 1, new Intent().putExtra("bean", new ForumBean(4, count, "新回答")));
        assertFalse(answered.answers.get(0).isIsCollect());
        assertEquals(4, answered.answers.get(0).getReplyCount());
        assertEquals("新回答", answered.answers.get(0).getDescription());
    }

    private static int row(MyAskActivity asks, String title) {
        for (int i = 0; i < asks.items.size(); i++) {
            if (title.equals(asks.items.get(i).getTitle())) return i;
        }
        return -1;
    }
}
