package com.belraren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain block filled with one colour.
 */
public class RectView extends View {

    public RectView(Context context) {
        super(context);
    }

    public RectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
