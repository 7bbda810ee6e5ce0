/*
 * Web view that consumes every touch, reports each rise in content height to a listener after
 * drawing, and offers teardown and cache-trimming helpers that callers invoke themselves.
 */
package com.belraren.view;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public  class MyWebView extends WebView {
    private int lastContentHeight = 0; // 上一次内容高度
    private OverScrollListener overScrollListener;

    public interface OverScrollListener{
        void onOverScroll(int dy);
    }

    /**
     * Blanks the page and history before detaching and destroying; the view must still have a
     * ViewGroup parent, or the cast or removeView throws.
     */
    public void destroyWebView() {
        this.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        this.clearHistory();
        ((ViewGroup) this.getParent()).removeView(this);
        this.destroy();
    }

    public void onTrimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearCache(false);
        }
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentH=getContentHeight() ;
        // Only growth is reported, so the listener gets each new maximum height once and never a
        // shrink.
        if (contentH>lastContentHeight){
            lastContentHeight=getContentHeight();
            if(overScrollListener!=null)
                overScrollListener.onOverScroll(lastContentHeight);
        }
    }

    public void setOnOverScrollListener(OverScrollListener listener){
        this.overScrollListener=listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without calling super consumes every touch, so the page never scrolls or
        // handles taps through this path.
        return true;
    }
}
