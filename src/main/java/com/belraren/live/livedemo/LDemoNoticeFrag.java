/*
 * Hosts a RecyclerView whose adapter is supplied from outside and shown in a one-column vertical
 * staggered grid. The adapter may arrive before the view exists, in which case initViews attaches
 * it, or after, in which case setRecyclerAdapter attaches it directly and sets loaded. A scroll
 * listener tells the optional LoadMoreListener when the list reaches its bottom. A root background
 * color set through setRootBackgroundColor is applied in initViews.
 */
package com.belraren.live.livedemo;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.LogUtil;

import com.belraren.base.BaseFragment;
import com.mobile.auth.R;

public class LDemoNoticeFrag extends BaseFragment {
    public RecyclerView recyclerView;
    public boolean loaded;
    /**
     * TRANSPARENT means no color was chosen, so initViews applies any other value and leaves the
     * background alone for this one.
     */
    public int backgroundColor = Color.TRANSPARENT;
    public LoadMoreListener loadMoreListener;
    public LinearLayout rootLayout;
    public RecyclerView.Adapter adapter;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    @Override
    public int getLayoutId() {
        return 2131558796;
    }

    @Override
    public void initViews() {
        rootLayout = getView().findViewById(R.id.parent);
        recyclerView = getView().findViewById(2131363793);
        LogUtil.logInfo("isLoad:" + loaded);
        if (!loaded) {
            initRecyclerView();
        }
        if (rootLayout != null && backgroundColor != Color.TRANSPARENT) {
            rootLayout.setBackgroundColor(backgroundColor);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the item count at which onLoadMore last fired; -1 means it has not fired since
            // the list left the bottom.
            private int requestedAtCount = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!recyclerView.canScrollVertically(-1)) {
                    LogUtil.logInfo("滑动到顶部");
                }

                // onScrolled also fires after layout and on every scroll step. So onLoadMore is
                // called only once per item count while at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    RecyclerView.Adapter current = recyclerView.getAdapter();
                    int count = current == null ? 0 : current.getItemCount();
                    // Example: at the bottom with 20 items, the first event fires onLoadMore and
                    // records 20. Later events at 20 do nothing, and once the adapter grows to 30
                    // while still at the bottom, it fires again.
                    if (count != requestedAtCount) {
                        requestedAtCount = count;
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                    LogUtil.logInfo("滑动到底部");
                } else {
                    // Leaving the bottom re-arms the check, so coming back at the same item count
                    // fires again.
                    requestedAtCount = -1;
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final void initRecyclerView() {
        LogUtil.logInfo("initRlv");
        // With no adapter nothing is set up yet; a later setRecyclerAdapter call runs this again.
        if (adapter == null) return;
        int spanCount = 1;
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        LogUtil.logInfo("isLoad2:" + loaded);
        // Before the view exists the adapter is only stored, and initViews attaches it later
        // because loaded is still false.
        if (recyclerView == null) return;
        loaded = true;
        initRecyclerView();
    }

    /**
     * Only takes effect when called before initViews runs.
     */
    public void setRootBackgroundColor(int color) {
        this.backgroundColor = color;
    }
}
