package app.core.forum;

import android.widget.AbsListView;

import com.belraren.forum.MyAnswerActivity;

/**
 * Coming to rest on the last row loads the next page.
 */
public class AnswerScrollListener implements AbsListView.OnScrollListener {
    public final MyAnswerActivity activity;

    public AnswerScrollListener(MyAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            activity.loadAnswers();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
