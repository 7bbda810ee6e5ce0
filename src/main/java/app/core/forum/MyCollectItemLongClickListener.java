package app.core.forum;

import android.view.View;
import android.widget.AdapterView;

import com.belraren.forum.MyCollectActivity;

/**
 * A long press chooses the row and opens the confirm panel that removes it.
 */
public class MyCollectItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MyCollectActivity activity;

    public MyCollectItemLongClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MyCollectActivity.setSelect(activity, position);
        activity.re.setVisibility(View.VISIBLE);
        return true;
    }
}
