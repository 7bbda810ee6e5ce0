/*
 * LinearLayoutManager that adds a PagerSnapHelper for one-item paging and reports page events to
 * an ItemLikeListener. When attached to a RecyclerView, it registers itself for child attach and
 * detach events and binds the snap helper. Attached children report their adapter position through
 * onPageSelected. Detached children report through onLikeStateChanged, with a flag taken from the
 * sign of the last vertical scroll delta. When scrolling goes idle, the snapped item's position is
 * reported through onLikeChanged, together with whether it is the last item.
 */
package com.belraren.main.shortvideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ui.feedback.ItemLikeListener;

public class MyLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    public ItemLikeListener pageListener;  // 页面监听器
    public PagerSnapHelper snapHelper;
    /**
     * Last dy given to scrollVerticallyBy; positive means moving toward later items, and it
     * selects the flag sent for detached children.
     */
    public int lastScrollDy;

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        view.addOnChildAttachStateChangeListener(this);
        // PagerSnapHelper throws IllegalStateException if the RecyclerView already has another
        // OnFlingListener set.
        snapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        int position = getPosition(view);
        if (null != pageListener) {
            pageListener.onPageSelected(position);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // 按最后一次滑动方向通知离开的页面
        if (lastScrollDy >= 0) {
            // A dy of zero counts as forward and also reports true.
            if (null != pageListener)
                pageListener.onLikeStateChanged(true,getPosition(view));
        } else {
            if (null != pageListener)
                pageListener.onLikeStateChanged(false,getPosition(view));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only an idle state has a settled snapped view to report.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // 第二个参数表示是否为最后一条视频
            View itemView = snapHelper.findSnapView(this);
            if (itemView != null) {
                // Example: with 10 items snapped at position 9, the listener gets onLikeChanged(9,
                // true).
                int position = getPosition(itemView);

                if (null != pageListener)
                    pageListener.onLikeChanged(position,position==getItemCount()-1);
            }
        }
        super.onScrollStateChanged(state);
    }

    public void setPageListener(ItemLikeListener listener) {
        this.pageListener = listener;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before delegating, because views recycled during this scroll are detached
        // inside super.scrollVerticallyBy and read the direction.
        lastScrollDy = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        // Always reports vertical scrolling, regardless of the orientation passed to the
        // constructor.
        return true;
    }
}
