package com.belraren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin progress line: a grey track with the done part, percent from 0 to 1, filled from the left.
 */
public class PbLine extends View {
    public float percent;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public PbLine(Context context) {
        this(context, null);
    }

    public PbLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PbLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFE6E6E6);
        pbPaint.setColor(0xFF2D99FF);
    }

    /**
     * Values below 0 or above 1 are clamped.
     */
    public void setPercent(float percent) {
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    public void setPbColor(int color) {
        pbPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, trackPaint);
        if (percent > 0) {
            rect.right = getWidth() * percent;
            canvas.drawRoundRect(rect, r, r, pbPaint);
        }
    }
}
