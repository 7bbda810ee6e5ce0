/*
 * Fills a white right triangle with corners at the top-left, top-right and bottom-left of the
 * view, covering the half above the diagonal.
 */
package com.belraren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TrapezoidView extends View {
    public Paint fillPaint = new Paint(); // 填充画笔
    public Path trapezoidPath = new Path(); // 绘制路径
    /**
     * Width and height are captured on the first draw that sees a non-zero size and are not
     * updated afterwards.
     */
    public int height, width;

    public TrapezoidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrapezoidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(0xffffffff); // 设置填充颜色为白色
        fillPaint.setAntiAlias(true); // 开启抗锯齿
        fillPaint.setStyle(Paint.Style.FILL); // 设置填充模式为FILL，表示只填充不描边
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (height == 0 || width == 0) {
            height = getHeight();
            width = getWidth();
        }
        // Before layout the size is still zero, so nothing is drawn.
        if (height == 0 || width == 0)
            return;
        // 绘制路径
        // 起始点位于左上角
        trapezoidPath.moveTo(0f, 0f);
        // 经过右上角
        trapezoidPath.lineTo(width, 0f);
        // 经过左下角
        trapezoidPath.lineTo(0f, height);
        // 闭合路径，形成三角形
        trapezoidPath.close(); // 闭合路径

        // 使用 Paint 的 FILL 样式填充路径
        canvas.drawPath(trapezoidPath, fillPaint); // 填充路径
    }
}
