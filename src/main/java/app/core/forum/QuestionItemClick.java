package app.core.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belraren.bean.gsonbean.AnswerListGsonBean;
import com.belraren.main.main.forum.ForumActivity;
import com.belraren.main.main.forum.PostsActivity;

import forum.reply.PostPraiser;

/**
 * Opens a question (request 1, answered into the row at selectedPos) and counts the view.
 */
public class QuestionItemClick implements AdapterView.OnItemClickListener {
    public final ForumActivity activity;

    public QuestionItemClick(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPos = position;
        AnswerListGsonBean.DataBean row = activity.answers.get(position);
        activity.startActivityForResult(openIntent(activity, row), 1);
        activity.answerAdapter.notifyDataSetChanged();
    }

    /**
     * The intent of a question screen; the row's view count goes up here and on the server.
     */
    public static Intent openIntent(android.content.Context context, AnswerListGsonBean.DataBean row) {
        Intent intent = new Intent(context, PostsActivity.class);
        intent.putExtra("id", row.getId());
        intent.putExtra("star", row.isIsCollect() ? "true" : "false");
        row.setViewCount(row.getViewCount() + 1);
        PostPraiser.praisePost(row.getId());
        return intent;
    }
}
