package app.core.forum;

import android.view.View;
import android.widget.AdapterView;

import com.belraren.forum.MyAnswerActivity;

/**
 * Opens the question of a row (request 1; the result updates the row at selectedPos).
 */
public class AnswerItemClick implements AdapterView.OnItemClickListener {
    public final MyAnswerActivity activity;

    public AnswerItemClick(MyAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPos = position;
        activity.startActivityForResult(QuestionItemClick.openIntent(activity, activity.answers.get(position)), 1);
        activity.answerAdapter.notifyDataSetChanged();
    }
}
