/*
 * Hosts a one-column vertical RecyclerView and tells a listener when the list is scrolled to its
 * end. The adapter can arrive before or after the views exist. If it arrives first, initViews
 * binds it. If it arrives after the list is found, setAdapter binds it at once and sets isLoad so
 * initViews does not bind it again. The scroll listener reports the bottom once per item count, so
 * it fires again after more rows are appended.
 */
package com.belraren.live.livedemo;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseFragment;

import app.util.LogUtil;

public class LDemoNoticeXFrag extends BaseFragment {

    /**
     * Null until setAdapter runs; in that case initRecyclerView does nothing and the bottom check
     * counts zero items.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    public BottomListener listener;
    /**
     * Becomes true only when setAdapter finds the list already created and binds it there.
     */
    public boolean isLoad = false;

    public LDemoNoticeXFrag() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ldemo_notice_sub;
    }

    public interface BottomListener {
        void onBottomReached();
    }

    @Override
    public void initViews() {
        // getView() must be non-null here, so this has to run after the layout is inflated.
        recyclerView = getView().findViewById(R.id.fragl_content);

        if (!isLoad) {
            initRecyclerView();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the item count at the last bottom notification, and -1 while away from the
            // bottom. With 20 items, reaching the bottom fires and stores 20, and further events
            // at 20 stay silent. After loading to 30 while still at the bottom, it fires again.
            // Scrolling up resets the value to -1, so returning to 20 fires once more.
            private int reachedAtCount = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断是否滑动到顶部
                if (!LDemoNoticeXFrag.this.recyclerView.canScrollVertically(-1)) {
                    LogUtil.logInfo("滑动到顶部");
                }
                // 判断是否滑动到底部
                if (!LDemoNoticeXFrag.this.recyclerView.canScrollVertically(1)) {
                    // With no adapter the count is 0, which differs from -1, so one notification
                    // still goes out.
                    int count = adapter == null ? 0 : adapter.getItemCount();
                    // While the listener is null the stored count is not updated, so the first
                    // bottom event after setListener still fires.
                    if (listener != null && count != reachedAtCount) {
                        reachedAtCount = count;
                        listener.onBottomReached();
                    }
                    LogUtil.logInfo("滑动到底部");
                } else {
                    reachedAtCount = -1;
                }
            }
        });
    }

    /**
     * Needs recyclerView non-null. A staggered grid with one span lays items out as a plain
     * vertical list.
     */
    public final void initRecyclerView() {
        LogUtil.logInfo("initRlv");
        if (adapter != null) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                    StaggeredGridLayoutManager.VERTICAL));

            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;

        LogUtil.logInfo("isLoad2:" + isLoad);
        if (recyclerView != null) {
            isLoad = true;
            initRecyclerView();
        }
    }

    public void setListener(BottomListener listener) {
        this.listener = listener;
    }
}
