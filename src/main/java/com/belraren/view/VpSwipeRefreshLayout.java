package com.belraren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.LogUtil;

/**
 * 处理viewPager与SwipeRefreshLayout滑动冲突
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * 判断ViewPager正在拖拽 ( 拦截事件前 )
     */
    public boolean isVpDragging;

    /**
     * Touch-down coordinates; ACTION_MOVE measures travel from this point.
     */
    public float downX;
    public float downY;

    /**
     * 触发SwipeRefreshLayout的间距( 阈值 )
     */
    public final int touchSlop;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Decides per gesture whether a horizontal drag belongs to a child. Once horizontal travel
     * exceeds touchSlop and is larger than vertical travel, isVpDragging is set. Every later MOVE
     * in that gesture then returns false without calling super, so no refresh starts. Example with
     * slop 24: dx 30, dy 10 sets the flag; dx 30, dy 40 leaves the decision to super. DOWN, UP and
     * CANCEL clear the flag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY=event.getY();
                downX=event.getX();
                LogUtil.logInfo("1."+"MotionEvent.ACTION_DOWN:"+downX+"_"+downY);
                isVpDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isVpDragging) {
                    return false;
                }
                final float y = event.getY();
                final float x = event.getX();
                float xDiff = Math.abs(x - downX);
                float yDiff = Math.abs(y - downY);
                if (xDiff > touchSlop && xDiff > yDiff) {
                    isVpDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isVpDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 设置 ViewPage 拖拽状态
     *
     * @param isViewPageDragging 是否正在拖拽
     */
    public void setmIsVpDragger(boolean isViewPageDragging) {
        this.isVpDragging = isViewPageDragging;
    }
}
