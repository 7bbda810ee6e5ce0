package app.core.forum;

import android.view.View;
import android.widget.AdapterView;

import com.belraren.main.main.forum.ForumActivity;

/**
 * Picks the type a new question is posted under.
 */
public class GridItemClick implements AdapterView.OnItemClickListener {
    public final ForumActivity activity;

    public GridItemClick(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.select = position;
        activity.gridAdapter.notifyDataSetChanged();
    }
}
