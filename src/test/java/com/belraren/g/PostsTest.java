package com.belraren.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.bean.ForumBean;
import com.belraren.main.main.forum.ForumActivity;
import com.belraren.main.main.forum.PostsActivity;
import com.belraren.s.AreaS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G1: a question as the forum list opens it: its answers and official reply, answering it, the replies to an answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostsTest {
    @Test
    public void aQuestionIsAnsweredAndAnAnswersRepliesAreShown() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        PostsActivity post = AreaG.open(PostsActivity.class, new Intent(app, PostsActivity.class).putExtra("id", 1));
        TextView title = post.findViewById(R.id.tv_current);
        ListView answers = post.findViewById(R.id.lv_list);
        AreaG.waitFor(() -> answers.getAdapter().getCount() > 0 && "哮喘和心源性哮喘怎么鉴别？".equals(title.getText().toString()));
        int before = answers.getAdapter().getCount();
        assertEquals(View.VISIBLE, post.findViewById(R.id.ll_page).getVisibility());
        assertEquals("官方答疑", ((TextView) post.findViewById(R.id.sp_area)).getText().toString());

        post.findViewById(R.id.tv_mt_play).performClick();
        TextView input = post.findViewById(R.id.playerBar).findViewById(R.id.input_edit);
        input.setText("还要看有无心脏病史。");
        post.findViewById(R.id.send_button).performClick();
        AreaG.waitFor(() -> answers.getAdapter().getCount() == before + 1);
        assertTrue(AreaG.get("https://api.example/AnswerCenter/GetAnswerReplyList?id=1&replyId=0&page=1&sign=")
                .contains("还要看有无心脏病史。"));
        ForumBean back = (ForumBean) shadowOf(post).getResultIntent().getSerializableExtra("bean");
        assertEquals(3, back.getCount());

        // the official reply is praised; the question opened again shows the answer count and the praise kept
        TextView official = post.findViewById(R.id.t_length);
        official.performClick();
        AreaG.waitFor(() -> "6".equals(official.getText().toString()));
        PostsActivity again = AreaG.open(PostsActivity.class, new Intent(app, PostsActivity.class).putExtra("id", 1));
        TextView officialAgain = again.findViewById(R.id.t_length);
        AreaG.waitFor(() -> "6".equals(officialAgain.getText().toString()));
        assertEquals("3个回答", ((TextView) again.findViewById(R.id.downMore)).getText().toString());
        assertEquals(R.drawable.prais3, shadowOf(officialAgain.getCompoundDrawables()[0]).getCreatedFromResId());

        // the first answer's own replies
        answers.getAdapter().getView(0, null, answers).findViewById(R.id.shadow_view).performClick();
        ListView replies = post.findViewById(R.id.reply_list);
        AreaG.waitFor(() -> replies.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, post.findViewById(R.id.bar).getVisibility());
    }

    @Test
    public void twoAnswersToANewQuestionAreListedOnceWhenTheBottomIsReached() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        ForumActivity forum = AreaG.open(ForumActivity.class, new Intent(app, ForumActivity.class));
        AreaG.waitFor(() -> forum.gridCategories.size() == 2);
        forum.imgAsk.performClick();
        forum.gvCate.performItemClick(null, 1, 0);
        forum.editTitle.setText("胆囊结石的超声表现");
        forum.editContent.setText("怎么和息肉区分？");
        forum.tvSubmit.performClick();
        AreaG.waitFor(() -> forum.layoutAsk.getVisibility() == View.INVISIBLE && forum.answers.size() == 1);
        forum.rlvCategory.findViewHolderForAdapterPosition(1).itemView.performClick();
        AreaG.waitFor(() -> forum.answers.size() > 0 && "胆囊结石的超声表现".equals(forum.answers.get(0).getTitle()));
        forum.lvQuestion.performItemClick(null, 0, 0);
        PostsActivity post = AreaG.open(PostsActivity.class, shadowOf(forum).getNextStartedActivity());
        ListView answers = post.findViewById(R.id.lv_list);
        AreaG.waitFor(() -> "胆囊结石的超声表现".equals(((TextView) post.findViewById(R.id.tv_current)).getText().toString()));
        for (String text : new String[] {"结石后方伴声影。", "结石随体位移动。"}) {
            int before = answers.getAdapter().getCount();
            post.findViewById(R.id.tv_mt_play).performClick();
            ((TextView) post.findViewById(R.id.playerBar).findViewById(R.id.input_edit)).setText(text);
            post.findViewById(R.id.send_button).performClick();
            AreaG.waitFor(() -> answers.getAdapter().getCount() == before + 1);
        }

        // a finger lifted at the end loads the page holding both: they are already listed, each once
        ScrollView scroll = post.findViewById(R.id.scrollerContainer);
        AreaS.finger(scroll, -300);
        AreaS.settle(1000);
        assertTrue(scroll.getScrollY() > 0);
        assertEquals(2, answers.getAdapter().getCount());
    }

    @Test
    public void anAnswersRepliesPulledAgainBeforeTheyArriveAreListedOnce() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        PostsActivity post = AreaG.open(PostsActivity.class, new Intent(app, PostsActivity.class).putExtra("id", 1));
        ListView answers = post.findViewById(R.id.lv_list);
        AreaG.waitFor(() -> answers.getAdapter().getCount() > 0);
        answers.getAdapter().getView(0, null, answers).findViewById(R.id.shadow_view).performClick();
        // a finger lifted at the end of the replies while their first page is still on its way asks for it again
        View bar = post.findViewById(R.id.bar);
        ListView replies = bar.findViewById(R.id.reply_list);
        AreaS.finger(bar.findViewById(R.id.scrollview), -300);
        AreaS.settle(1000);
        assertEquals(1, replies.getAdapter().getCount());
    }
}
