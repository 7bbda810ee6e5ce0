/*
 * ScrollView whose measured height is limited only by a very large AT_MOST bound, so it takes its
 * content's full height.
 */
package com.belraren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ZScrollView extends ScrollView {
    //使scrollview全部显示
    public ZScrollView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size inside the bits MeasureSpec leaves beside its mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
