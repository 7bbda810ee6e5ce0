package com.belraren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView placed inside another scrolling container. While a finger is on it, it keeps its
 * parents from taking the gesture and tells the callback, so an outer refresh layout can stand
 * still.
 */
public class ScrollListView extends ListView {
    public ScrollCallback callback;

    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (callback != null) callback.onListTouch(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (callback != null) callback.onListTouch(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface ScrollCallback {
        void onListTouch(boolean touched);
    }
}
