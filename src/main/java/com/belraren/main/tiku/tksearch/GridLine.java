/*
 * Draws a 3x3 grid of thin white anti-aliased lines over the whole view: two horizontal and two
 * vertical lines at one third and two thirds of its height and width.
 */
package com.belraren.main.tiku.tksearch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class GridLine extends View
{
    //画笔
    public final Paint paint = new Paint();
    public int viewWidth;
    public int viewHeight = 0;

    public GridLine(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GridLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint()
    {
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2F);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int w = 0;
        // The size is read from the view on the first draw that has a non-zero size, then cached
        // in viewWidth and viewHeight, so later draws reuse it.
        if (viewWidth == 0 || viewHeight == 0)
        {
            w = getWidth();
            int h = getHeight();
            viewWidth = w;
            viewHeight = h;
        }

        if (viewWidth != 0 && viewHeight != 0)
        {
            int w1 = viewWidth;
            int h1 = viewHeight;
            for (int i = 1; i < 3; i++)
            {
                // Integer division truncates, so a height of 300 gives lines at y = 100 and 200,
                // and a width of 200 gives x = 66 and 133.
                int h_y = (h1 * i) / 3;
                int w_x = (w1 * i) / 3;
                //绘制横线
                canvas.drawLine(0, h_y, w1, h_y, paint);
                //绘制竖线
                canvas.drawLine(w_x, 0, w_x, h1, paint);
            }
        }
    }
}
