package com.belraren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical panel that the user drags up over the content above it and back down to where the
 * layout put it. Its offset is the view's translationY, from -getTop() (top of the parent) to 0.
 */
public class DragLayout extends LinearLayout {
    public float lastY;
    public float downY;
    public boolean dragging;
    public final int touchSlop;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Moves the panel to the given offset, clamped to its range; 0 puts it back where the layout
     * placed it.
     */
    public void setTranY(float y) {
        setTranslationY(Math.max(-getTop(), Math.min(0, y)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getRawY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranY(getTranslationY() + ev.getRawY() - lastY);
                lastY = ev.getRawY();
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
