package com.belraren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five rating bars, 5 stars on top down to 1 star, each filled to its share of the ratings and
 * labelled with that percentage.
 */
public class CommentView extends View {
    public int[] scoreRates = new int[5];
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        trackPaint.setColor(0xFFEEEEEE);
        barPaint.setColor(0xFFFFB400);
    }

    /**
     * rates[0] is the share of 5-star ratings and rates[4] of 1-star ones, each 0 to 100.
     */
    public void setScoreRates(int[] rates) {
        scoreRates = rates;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (5 * 1.8f * textPaint.getTextSize()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 5f;
        float labelWidth = textPaint.measureText("5星  ");
        float rateWidth = textPaint.measureText(" 100%");
        float barLeft = getPaddingLeft() + labelWidth;
        float barRight = getWidth() - getPaddingRight() - rateWidth;
        float barHeight = Math.min(rowHeight / 3f, textPaint.getTextSize() / 2f);
        for (int i = 0; i < 5; i++) {
            int rate = i < scoreRates.length ? scoreRates[i] : 0;
            float centerY = getPaddingTop() + rowHeight * (i + 0.5f);
            float baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText((5 - i) + "星", getPaddingLeft(), baseline, textPaint);
            rect.set(barLeft, centerY - barHeight / 2f, barRight, centerY + barHeight / 2f);
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, trackPaint);
            rect.right = barLeft + (barRight - barLeft) * Math.max(0, Math.min(100, rate)) / 100f;
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, barPaint);
            canvas.drawText(" " + rate + "%", barRight, baseline, textPaint);
        }
    }
}
