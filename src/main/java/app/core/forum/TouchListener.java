package app.core.forum;

import android.view.MotionEvent;
import android.view.View;

import com.belraren.main.main.forum.ForumActivity;

/**
 * Lifting the finger with the list scrolled to its end loads the next page of the selected type,
 * unless a page is still loading.
 */
public class TouchListener implements View.OnTouchListener {
    public final ForumActivity activity;

    public TouchListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !activity.loading && !activity.rlvCategories.isEmpty()
                && activity.slv.getChildAt(0).getHeight() - activity.slv.getHeight() == activity.slv.getScrollY()) {
            activity.loadAnswers(activity.rlvCategories.get(activity.categoryAdapter.getSelect()).getId());
        }
        return false;
    }
}
