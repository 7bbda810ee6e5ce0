/*
 * A ListView that shares vertical drags with a scrolling parent and sizes itself to its content.
 * dispatchTouchEvent switches the parent's right to intercept touches based on drag direction and
 * whether the list sits at its top or bottom. onMeasure turns an unspecified height into a large
 * AT_MOST limit, so every row is measured.
 */
package com.belraren.main.main.coinstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import app.util.LogUtil;

/**
 * 解决Listviter 与 scrollView异同滑动问题
 */
public class LuckyListView extends ListView {

    public LuckyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public boolean isAtBottom() {
        // Example: first visible 5, 10 children, count 15 gives true. An empty list gives 0 >= 0,
        // which is also true.
        return getFirstVisiblePosition() + getChildCount() >= getCount();
    }

    public boolean isAtTop() {
        // Only the first visible index is checked, not its pixel offset, so a partly scrolled
        // first row still counts as the top.
        return getFirstVisiblePosition() == 0;
    }

    public float downY = 0;
    public float currentY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 保存接触屏幕的y坐标
                downY = ev.getRawY();
                // On touch down the parent is barred from intercepting, so the list gets the
                // gesture first.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 根据情况来处理拦截权
                currentY = ev.getRawY();
                // Example: downY 500 and currentY 520 is a downward drag of 20. At the top this
                // hands the gesture to the parent; at the bottom the list keeps it. When the list
                // is both at top and bottom, the bottom check runs last and its decision wins.
                if (isAtTop()) {
                    if (currentY - downY > 1) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (isAtBottom()) {
                    if (currentY - downY > 1) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // The result of super is returned unchanged; the method only adjusts the parent's
        // interception flag.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (1073741823) is the largest size a MeasureSpec holds. Example:
        // EXACTLY 600 gives 600, AT_MOST 800 gives 800 and UNSPECIFIED gives 1073741823. The
        // result is passed on as AT_MOST for UNSPECIFIED, so the rows are wrapped, and as EXACTLY otherwise.
        int expandSpec = MeasureSpec.makeMeasureSpec(measureHeight(Integer.MAX_VALUE >> 2, heightMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * LogUtil receives "A", "B" or "C" to record which spec mode was handled; the size logic
     * itself does not depend on them.
     */
    public final int measureHeight(int i, int measureSpec) {
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specModel == MeasureSpec.EXACTLY) {
            i = specSize;
            LogUtil.logInfo("A");
        } else if (specModel == MeasureSpec.AT_MOST) {
            i = Math.min(i, specSize);
            LogUtil.logInfo("B");
        }else{
            LogUtil.logInfo("C");
        }
        return i;
    }

}
