/*
 * Vertical scroll view that can cap its height from a layout attribute and reports each vertical
 * scroll position to the one listener set with setListen.
 */
package com.belraren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.belraren.medclass.R;

public class MyScrollView extends ScrollView {
    ScrollListener scrollListener;
    int minHeight;

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);
        // Reads index 0 of the MyScrollView styleable. getLayoutDimension also accepts
        // match_parent and wrap_content, whose negative values disable the cap below, just as an
        // absent attribute leaving 0 does.
        this.minHeight = array.getLayoutDimension(0, this.minHeight);
        array.recycle();
    }

    public interface ScrollListener {
        void onScrolled(int scroll);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap is AT_MOST, so shorter content stays short, while taller content gets this
        // height and scrolls.
        if (this.minHeight > 0){
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.minHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            this.scrollListener.onScrolled(t);
        }
    }

    public void setListen(ScrollListener listen) {
        this.scrollListener = listen;
    }
}
