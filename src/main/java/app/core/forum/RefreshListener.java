package app.core.forum;

import android.support.v4.widget.SwipeRefreshLayout;

import com.belraren.main.main.forum.ForumActivity;

/**
 * Pull to refresh: the selected type again from its first page, or the types themselves while
 * none are loaded.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ForumActivity activity;

    public RefreshListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.rlvCategories.isEmpty()) {
            activity.swipe.setRefreshing(false);
            activity.loadSignInfo();
            return;
        }
        activity.page = 1;
        activity.answers.clear();
        activity.answerAdapter.notifyDataSetChanged();
        activity.loadAnswers(activity.rlvCategories.get(activity.categoryAdapter.getSelect()).getId());
    }
}
