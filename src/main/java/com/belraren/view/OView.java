/*
 * Draws a grey ring with a coloured arc over it that grows clockwise from the top to show a 0-100
 * percentage. setAngel clamps the value and tears down any running animation. It then builds fresh
 * listeners, a Handler and a ValueAnimator counting from 0 to the value over animDuration. Each
 * animated value sets sweepAngle, informs the PercentListener and redraws. When the animation
 * ends, a message to the Handler strips the animator's listeners.
 */
package com.belraren.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.LogUtil;

import com.belraren.medclass.R;

public class OView extends View {
    private int colorOne = 0xFFFFD200;
    private int colorTwo = 0xFFFF5656;
    private int colorThree = 0xFFFA4040;
    private int colorFour = 0xFFF60157;
    private int viewWidth;          //控件宽
    private int viewHeight;         //控件高
    private int offsetX;
    private Paint backgroundPaint;    //外部圆弧画笔
    private Paint progressPaint;      //内部圆弧画笔
    private RectF arcRect;
    private double sweepAngle = 0;  //动画当前角度
    private int progress = 0;       //进度
    private ValueAnimator animator; //动画
    private int animDuration = 1000;//动画持续时间
    private ValueAnimator.AnimatorUpdateListener updateListener;//更新监听
    private Animator.AnimatorListener animatorListener;//动画监听
    private Handler handler;
    private float strokeWidth = 16;     //动画圆环宽度
    private float radius;           //圆弧内缩距离（圆环宽度的一半）
    private float progressWidth = 12;//进度宽度

    private int backgroundColor = Color.parseColor("#ffcccccc"); //背景色
    private int progressColor = 0;  //进度色

    public interface PercentListener{
        void onPercentChanged(int per);
    }
    private PercentListener percentListener;//获取进度接口

    public OView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressColor= ContextCompat.getColor(context,R.color.colorPrimary2);
        // Styleable indices are 1 for progress width, 2 for ring width, 3 for track colour and 4
        // for progress colour; the dimension defaults are raw pixels.
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.OView);
        backgroundColor=a.getColor(3,Color.parseColor("#e1e2e6"));
        progressColor=a.getColor(4,progressColor);
        strokeWidth=a.getDimension(2,16);
        progressWidth=a.getDimension(1,12);
        LogUtil.logInfo(strokeWidth+"?"+progressWidth);
        a.recycle();
        // Insetting the arc bounds by half the ring width keeps the thick stroke, which straddles
        // its path, inside the view.
        radius = strokeWidth / 2;
    }





    @Override
    public void onDraw(Canvas canvas) {
        // Sizes are read on each draw, so the ring follows the view's current bounds; a non-square
        // view gets an oval.
        viewWidth = getWidth();
        viewHeight = getHeight();
        offsetX = (viewWidth - (int) strokeWidth) / 2;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor); // 设置背景圆环的颜色
        backgroundPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND); // 设置画笔笔刷类型
        backgroundPaint.setStrokeWidth(strokeWidth); // 设置圆环的宽度
        backgroundPaint.setStyle(Paint.Style.STROKE); // 设置空心圆环

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);               // 设置画笔为抗锯齿
        progressPaint.setColor(progressColor);          // 设置圆环的颜色
        progressPaint.setStrokeCap(Paint.Cap.ROUND);    // 设置画笔笔刷类型
        progressPaint.setStrokeWidth(progressWidth);    // 设置圆环的宽度
        progressPaint.setStyle(Paint.Style.STROKE);     // 设置空心圆环

        arcRect = new RectF(radius, radius, viewWidth - radius, viewHeight - radius);
        // 绘制环形轨道
        canvas.drawArc(arcRect, 0, 360, false, backgroundPaint);
        // 绘制圆环扫描部分
        if (sweepAngle != 0)
            canvas.drawArc(arcRect, 270, (float) sweepAngle, false, progressPaint);

    }

    /**
     * Inputs below 1 become 0 and inputs above 99 become 100, so -5 gives 0 and 150 gives 100.
     */
    public void setAngel(int i) {
        if (i < 1) {
            progress = 0;
        } else if (i > 99) {
            progress = 100;
        } else {
            progress = i;
        }
        // Listeners are removed before cancel, so the old run's cancel and end callbacks never
        // fire; otherwise its end would queue a strip message that hits the new animator.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        // Drops a strip message still queued from an earlier run; if handled late, it would remove
        // the listeners of the animator built below.
        if (handler != null) {
            handler.removeMessages(0);
        }
        // Order matters: setupAnimator attaches the listener objects setupListeners just made, and
        // their end callback posts to the handler setupHandler made.
        setupListeners();   //设置监听器
        setupHandler();     //设置handler
        setupAnimator();    //设置动画
        animator.start();
    }

    private void setupAnimator() {
        animator = ValueAnimator.ofInt(0, progress).setDuration(animDuration);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
    }

    private void setupHandler() {
        // Message 0 acts on whatever animator the field holds when the message is handled, which
        // is why setAngel purges pending ones.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        animator.removeAllUpdateListeners();    //移除所有更新
                        animator.removeAllListeners();          //移除所有监听
                        break;
                    case 1:
                        invalidate();
                        break;
                }
            }
        };
    }

    private void setupListeners() {
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (Integer) animation.getAnimatedValue();
                // Integer arithmetic truncates: a value of 33 gives 11880 / 100 = 118 degrees, and
                // 100 gives a full 360.
                sweepAngle = 360 * curValue / 100;
                if (percentListener!=null){
                    percentListener.onPercentChanged(curValue);
                }
                invalidate();
            }
        };
        animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    public void setPercentInterface(PercentListener l){
        this.percentListener=l;
    }
}
