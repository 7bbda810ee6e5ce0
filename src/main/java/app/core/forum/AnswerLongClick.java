package app.core.forum;

import android.view.View;
import android.widget.AdapterView;

import com.belraren.forum.MyAnswerActivity;

/**
 * A long press chooses the row and opens the confirm panel that removes it.
 */
public class AnswerLongClick implements AdapterView.OnItemLongClickListener {
    public final MyAnswerActivity activity;

    public AnswerLongClick(MyAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.select = position;
        activity.re.setVisibility(View.VISIBLE);
        return true;
    }
}
