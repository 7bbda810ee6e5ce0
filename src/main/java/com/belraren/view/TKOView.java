/*
 * Draws a circular progress ring: a grey full-circle track, and over it an arc starting at the top
 * and sweeping clockwise. setAngel clamps a percentage and starts a ValueAnimator from 0 up to it;
 * each animated integer becomes sweepAngle, is reported to an optional PercentListener, and
 * triggers a redraw. When the animation ends, a message to the handler removes the animator's
 * listeners.
 */
package com.belraren.view;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.belraren.medclass.R;

public class TKOView extends View {

    public TKOView(Context context) {
        this(context, null);
    }

    public TKOView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Stroke width comes from the bgStrokeWidth attribute, 10 px if unset. Inset is half the
        // stroke, so the stroke of the arc stays inside the view.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OView);

        strokeWidth = a.getDimension(R.styleable.OView_bgStrokeWidth, 10);

        a.recycle();

        inset = strokeWidth / 2;
    }

    /**
     * This initializer runs before the constructor body, so the value read from attributes always
     * replaces it.
     */
    public float strokeWidth = 30;
    //画笔
    public Paint trackPaint;
    public Paint progressPaint;
    //中间颜色
    public int centerColor = 0xff00b395;

    public ValueAnimator animator;
    public AnimatorListener animatorListener;
    public AnimatorUpdateListener updateListener;
    //内边界
    public float inset;
    public RectF arcBounds;
    //扫描角度
    public double sweepAngle = 0;
    //百分比
    public int percent = 0;
    //动画时长--毫秒
    public int duration = 1000;
    public PercentListener percentListener;


    //整个视图的高宽
    public int viewWidth;
    public int viewHeight;


    @SuppressLint("HandlerLeak")
    public Handler handler;

    @Override
    public void onDraw(Canvas canvas) {
        //得到view的宽度
        viewWidth = getWidth();
        viewHeight = getHeight();

        int minWidth = viewWidth;

        //半径
        int radius = (minWidth - (int) strokeWidth) / 2;
        // Both paints are rebuilt on every draw, so colors and stroke width always match the
        // current fields.
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        //背景圆画笔
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(0xffc6c6c6);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);

        //内部画笔
        progressPaint.setColor(centerColor);
        progressPaint
                .setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        // The arc bounds use both width and height, so a non-square view draws an ellipse.
        this.arcBounds = new RectF(inset, inset,
                viewWidth - inset, viewHeight - inset);

        //画背景圆
        canvas.drawArc(arcBounds, 0, 360, false,
                trackPaint);

        // A sweep of 0 draws the track only.
        if (sweepAngle != 0) {
            //画扇形
            canvas.drawArc(arcBounds, 270, (float) sweepAngle, false,
                    progressPaint);

        }

    }

    /**
     * 外部接口，设置百分比
     *
     * @param percent
     */
    public void setAngel(int percent) {
        // Clamps to 0 through 100, with 0 mapped to 0 and 99 kept; for example -5 gives 0 and 150
        // gives 100.
        if (percent < 1) {
            percent = 0;

        } else if (percent > 99) {
            percent = 100;
        }
        this.percent = percent;
        // A running animation is cancelled before a fresh handler, listeners and animator are
        // made, so each call restarts from 0.
        if (animator != null) {
            animator.cancel();
        }
        initListeners();
        initHandler();
        initAnimator();
        animator.start();
    }

    /**
     * Takes effect at once if a paint exists, and in any case on the redraw requested here.
     */
    public void setCenterColor(int color) {
        this.centerColor = color;
        if (progressPaint != null) {
            progressPaint.setColor(color);
        }
        postInvalidate();
    }

    //初始化
    public final void initHandler() {
        // The no-argument Handler binds to the looper of the calling thread, so setAngel must be
        // called on a thread that has one. Message 0 strips all listeners from the animator passed
        // in obj, and message 1 redraws.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        ((ValueAnimator) msg.obj).removeAllUpdateListeners();
                        ((ValueAnimator) msg.obj).removeAllListeners();

                        break;
                    case 1:
                        invalidate();
                        break;
                }
            }
        };
    }

    public final void initListeners() {
        updateListener = new AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 数值
                int curValue = (Integer) animation.getAnimatedValue();
                // 度数
                sweepAngle = curValue * 360 / 100;
                // 数值
                if (percentListener != null) {
                    percentListener.onPercentChanged(curValue);
                }
                // 通知重绘
                invalidate();
            }
        };
        animatorListener = new AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Listener removal is posted through the handler instead of being done inside the
                // end callback.
                handler.sendMessage(handler.obtainMessage(0, animation));

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        };
    }

    public final void initAnimator() {
        // Animates integers from 0 up to the clamped percent over duration milliseconds.
        animator = ValueAnimator.ofInt(0, percent).setDuration(duration);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);

    }

    /**
     * The listener receives each animated integer from 0 to percent, not the angle.
     */
    public void setPercentInterface(PercentListener percentListener) {
        this.percentListener = percentListener;
    }

    public interface PercentListener {
        void onPercentChanged(int percent);
    }
}
