/*
 * Places the content view below a header and lets it slide up over the header during nested
 * scrolling, leaving a strip of the header uncovered. onLayoutChild puts the child under the
 * header and sets how far it may travel. Upward scrolls are taken by the behavior first until that
 * limit, and downward scrolls the inner list leaves unused pull the content back to its resting
 * place.
 */
package com.belraren.live.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.util.DisplayUtils;

public class NestedContentScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public View scrollTarget;
    public OverScroller scroller;
    public int scrollRange = 0;
    /**
     * Replaced in the constructor by 40dp in pixels: the height of header left visible when the
     * content is fully raised.
     */
    public int peekHeight = 40;

    public NestedContentScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        peekHeight = DisplayUtils.dpToPx(context, 40f);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        scrollTarget = child;
        parent.onLayoutChild(child, layoutDirection);
        View toolbar = parent.findViewById(R.id.calendar_header);
        // Example: a 300px header and a 120px peek give scrollRange 180, so the translation stays
        // between -180 and 0.
        scrollRange = toolbar.getHeight() - peekHeight;
        ViewCompat.offsetTopAndBottom(child, toolbar.getHeight());
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // dy > 0 moves content upward; the behavior takes all of it until -scrollRange, then only
        // the remainder. Example: translation -170 and dy 30 give -200, so consumed is 180 - 170 =
        // 10 and the inner list gets the other 20.
        if (dy > 0) {
            float translationY = child.getTranslationY() - dy;
            if (translationY >= -scrollRange) {
                consumed[1] = dy;
                child.setTranslationY(translationY);
            } else {
                consumed[1] = (int) (scrollRange + child.getTranslationY());
                child.setTranslationY(-scrollRange);
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Negative unconsumed dy means the inner list is at its top and still being pulled down,
        // so the content moves back down, stopping at 0.
        if (dyUnconsumed < 0) {
            float translationY = child.getTranslationY() - dyUnconsumed;
            if (translationY <= 0) {
                child.setTranslationY(translationY);
            } else {
                child.setTranslationY(0);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Only vertical nested scrolls are accepted; horizontal ones are left to the scrolling
        // view.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    public Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            // Each frame copies the scroller's current Y into the content's translation and
            // reposts itself until the scroller finishes; a null field ends it.
            if (scroller != null && scrollTarget != null && scroller.computeScrollOffset()) {
                scrollTarget.setTranslationY(scroller.getCurrY());
                ViewCompat.postOnAnimation(scrollTarget, this);
            }
        }
    };
}
