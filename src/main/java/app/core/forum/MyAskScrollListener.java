package app.core.forum;

import android.widget.AbsListView;

import com.belraren.forum.MyAskActivity;

/**
 * Coming to rest on the last row loads the next page.
 */
public class MyAskScrollListener implements AbsListView.OnScrollListener {
    public final MyAskActivity activity;

    public MyAskScrollListener(MyAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            MyAskActivity.loadPageFor(activity);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
