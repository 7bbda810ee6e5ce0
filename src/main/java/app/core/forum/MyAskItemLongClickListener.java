package app.core.forum;

import android.view.View;
import android.widget.AdapterView;

import com.belraren.forum.MyAskActivity;

/**
 * A long press chooses the row and opens the confirm panel that removes it.
 */
public class MyAskItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MyAskActivity activity;

    public MyAskItemLongClickListener(MyAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MyAskActivity.setSelect(activity, position);
        activity.re.setVisibility(View.VISIBLE);
        return true;
    }
}
