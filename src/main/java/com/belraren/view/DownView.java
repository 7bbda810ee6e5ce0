package com.belraren.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Down arrow that moves up and down while a download runs (start) and rests after stop.
 */
public class DownView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path arrow = new Path();
    public ValueAnimator animator;
    public float offset;

    public DownView(Context context) {
        this(context, null);
    }

    public DownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFF2D99FF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void start() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(-0.15f, 0.15f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        offset = 0;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float dy = offset * h;
        arrow.reset();
        arrow.moveTo(w / 2, h * 0.2f + dy);
        arrow.lineTo(w / 2, h * 0.7f + dy);
        arrow.moveTo(w * 0.3f, h * 0.5f + dy);
        arrow.lineTo(w / 2, h * 0.7f + dy);
        arrow.lineTo(w * 0.7f, h * 0.5f + dy);
        canvas.drawPath(arrow, paint);
        canvas.drawLine(w * 0.25f, h * 0.85f, w * 0.75f, h * 0.85f, paint);
    }
}
