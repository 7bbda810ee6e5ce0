/*
 * ListView that measures itself tall enough to show all items and decides on each touch whether
 * its parent may take over a vertical drag. onMeasure passes a huge AT_MOST height, capped by
 * resolveHeight, so the parent's height limit still applies. dispatchTouchEvent records the press
 * position and blocks parent interception on press. On each move it checks isTop and isBottom
 * against the drag direction, then passes the event on to ListView.
 */
package com.belraren.coinstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class LuckyListView extends ListView {
    /**
     * Raw screen y of the last ACTION_DOWN. Moves are compared with it, not with the previous
     * move.
     */
    public float down = 0;
    public float y;

    public LuckyListView(Context context) {
        this(context, null);
    }

    public LuckyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * For a spec of EXACTLY 800 the result is 800. AT_MOST 800 with a larger height gives 800.
     * UNSPECIFIED returns height unchanged.
     */
    public final int resolveHeight(int height, int heightMeasureSpec) {
        int result = height;
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(height, specSize);
                break;
            default:
                result = height;
                break;
        }
        return result;
    }

    //到顶或到底时，根据滑动方向决定是否把滑动交还给父容器
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down = ev.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                y = ev.getRawY();
                if (isTop()) {
                    // At the top, a drag of more than 1 pixel down from the press lets the parent
                    // intercept. Upward or tiny moves keep the gesture in the list.
                    if (y - down > 1) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // This runs after the top check, so when both are true (all items fit) its
                // decision wins: a downward drag stays with the list and any other move goes to
                // the parent.
                if (isBottom()) {
                    if (y - down > 1) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public boolean isTop() {
        return getFirstVisiblePosition() == 0;
    }

    public boolean isBottom() {
        // With first visible 5, 6 children and 11 items, 5 + 6 >= 11 is true. An empty list is
        // both top and bottom.
        return getFirstVisiblePosition() + getChildCount() >= getCount();
    }

    //用很大的AT_MOST高度测量，使列表展开全部条目
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits MeasureSpec's 30-bit size field without
        // touching the mode bits. Under UNSPECIFIED that value becomes the cap.
        int expandSpec = MeasureSpec.makeMeasureSpec(resolveHeight(Integer.MAX_VALUE >> 2, heightMeasureSpec), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
