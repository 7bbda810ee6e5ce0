package com.belraren.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.main.main.forum.ForumActivity;
import com.belraren.main.main.forum.PostsActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G1: the forum from the home tab: question types, their questions, asking a question with a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForumTest {
    @Test
    public void typesAndQuestionsAreListedAndAQuestionWithAPictureIsPosted() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        ForumActivity forum = AreaG.open(ForumActivity.class, new Intent(app, ForumActivity.class));
        AreaG.waitFor(() -> forum.rlvCategories.size() == 2 && forum.answers.size() == 1);
        assertEquals("哮喘和心源性哮喘怎么鉴别？", forum.answers.get(0).getTitle());

        forum.imgAsk.performClick();
        assertEquals(View.VISIBLE, forum.layoutAsk.getVisibility());
        forum.gvCate.performItemClick(null, 1, 0);
        forum.editTitle.setText("胆囊炎的墨菲征");
        forum.editContent.setText("怎么查？");
        File picture = new File(app.getCacheDir(), "murphy.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        forum.insertImage(picture.getPath());
        String name = forum.picBeans.get(0).getName();
        forum.tvSubmit.performClick();

        AreaG.waitFor(() -> forum.layoutAsk.getVisibility() == View.INVISIBLE && forum.answers.size() == 1);
        String posted = AreaG.get("https://api.example/AnswerCenter/GetAnswerList?typeId=2&page=1&sign=");
        assertTrue(posted, posted.contains("\"Title\":\"胆囊炎的墨菲征\""));
        assertTrue(posted, posted.contains("\"Description\":\"怎么查？[图片]\""));
        assertTrue(posted, posted.contains("src=\\\"https://img.cdn.example/upload/10001/" + name + ".png\\\""));
        assertTrue(posted, posted.contains("\"Tag\":\"" + name + "\""));

        // the own question opens from its type's tab (beside the first one) with its HTML, and the view is counted
        forum.rlvCategory.findViewHolderForAdapterPosition(1).itemView.performClick();
        AreaG.waitFor(() -> forum.answers.size() > 0 && "胆囊炎的墨菲征".equals(forum.answers.get(0).getTitle()));
        forum.lvQuestion.performItemClick(null, 0, 0);
        PostsActivity post = AreaG.open(PostsActivity.class, shadowOf(forum).getNextStartedActivity());
        TextView content = post.findViewById(R.id.tv_desc);
        AreaG.waitFor(() -> content.getText().toString().startsWith("怎么查？"));
        assertEquals("胆囊炎的墨菲征", ((TextView) post.findViewById(R.id.tv_current)).getText().toString());
        AreaG.waitFor(() -> AreaG.get("https://api.example/AnswerCenter/GetAnswerList?typeId=2&page=1&sign=").contains("\"ViewCount\":1,"));
    }

    @Test
    public void aQuestionWithoutTitleIsNotSent() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        ForumActivity forum = AreaG.open(ForumActivity.class, new Intent(app, ForumActivity.class));
        AreaG.waitFor(() -> forum.gridCategories.size() == 2);
        forum.imgAsk.performClick();
        forum.editTitle.setText("  ");
        forum.editContent.setText("只有内容");
        forum.tvSubmit.performClick();

        assertEquals("请输入标题", AreaG.lastToast());
        assertEquals(View.INVISIBLE, forum.pb.getVisibility());
        assertEquals(View.VISIBLE, forum.layoutAsk.getVisibility());
    }
}
