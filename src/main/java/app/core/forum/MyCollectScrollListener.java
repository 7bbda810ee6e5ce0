package app.core.forum;

import android.widget.AbsListView;

import com.belraren.forum.MyCollectActivity;

/**
 * Coming to rest on the last row loads the next page.
 */
public class MyCollectScrollListener implements AbsListView.OnScrollListener {
    public final MyCollectActivity activity;

    public MyCollectScrollListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            MyCollectActivity.loadPageFor(activity);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
