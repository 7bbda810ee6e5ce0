/*
 * Replaces the parent's height constraint with a huge AT_MOST limit, so ListView measures every
 * row and reports their total height.
 */
package com.belraren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * listview嵌套到scrollview中自适应高度
 */

public class MyListView extends ListView {
    public MyListView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the value inside the bits MeasureSpec reserves for size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
