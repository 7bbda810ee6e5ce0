/*
 * Draws a row of evenly spaced white vertical bars whose three middle groups grow and shrink over
 * time. The constructor starts a repeating ValueAnimator. On each frame the animator stores phase
 * and invalidates the view. onDraw then sizes each bar through triangleWave, using phase, and
 * draws the bar symmetrically about the vertical center. Width, height and bar spacing are read
 * lazily on the first draw where the view has a nonzero size.
 */
package com.belraren.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

public class WaveView extends View
{
    public Paint paint;
    public int width;
    public int height;
    public ValueAnimator animator;
    public int padding = 20;
    public int strokeWidth = 6;

    public int lineCount = 31;
    public int lineSpacing = 20;
    public int maxHeight = 30;
    public int minHeight = 10;
    public int startOffset = 0;
    /**
     * Runs from 0 to 2π and is scaled by 20 in triangleWave, so one animation cycle shifts every
     * bar's wave by about 125 units.
     */
    public float phase = 0.0f;

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Uses the view's own 10 to 30 range, giving the tallest bars; at phase 0, getWaveHeight(21)
     * computes (21-10)%40 = 11, below the half-period 20, and returns 21.
     */
    public final int getWaveHeight(int offset)
    {
        return triangleWave(offset,maxHeight,minHeight);
    }

    /**
     * Maps freq plus the phase shift onto a wave that climbs from min to max and back over
     * 2*(max-min) units. For example, freq 15, max 20, min 10 at phase 0 gives f=5, below the
     * half-period 10, so it returns 15. max must exceed min or the modulus divides by zero, and
     * freq+phase*20 must not be below min, since a negative remainder yields a result under min.
     */
    public final int triangleWave(int freq,int max,int min)
    {
        int f=(int)(freq+phase*20.0f);
        f=((f-min)%((max-min)*2));
        int offset=max-min;
        return f>offset?(max-f+offset):(f<offset?(min+f):max);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint()
    {
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        startAnimation();
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // Phase goes linearly from 0 to 2π every 6 seconds and restarts without end; each update
        // stores it and invalidates so onDraw repaints with new bar heights.
        animator = ValueAnimator.ofFloat(0.0f,(float) Math.PI*2.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(6000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                phase = (float) animation.getAnimatedValue();
                invalidate();

            }
        });
        animator.start();
    }

    /**
     * 结束动画
     */
    public void stopAnimation() {
        if (animator != null) {
            // Nulling the animator makes a second stop call do nothing and lets startAnimation
            // build a fresh animator.
            animator.cancel();
            animator = null;
        }
    }
    @Override
    public void onDraw(Canvas canvas) {

        // Size is read only while width or height is still zero, so once both are nonzero they and
        // lineSpacing stay fixed. With width 1000, (1000-6*31)/30 = 27, so bars start every 33 px
        // and the last one sits at x=993. lineCount must exceed 1.
        if(width==0 || height==0)
        {
            width=getWidth();height=getHeight();
            if(width!=0 && height!=0)
            {
                lineSpacing=(width-strokeWidth*lineCount)/(lineCount-1);

            }
        }
        // Before layout the view can still be zero-sized, and then nothing is drawn.
        if(width==0 || height==0)
            return;
        int centerY=height/2;
        for(int i=0;i<lineCount;i++) {
            int offset;
            switch(i)
            {
                case 3: offset=triangleWave(12,16,10);break;
                case 4: offset=triangleWave(15,20,10);break;
                case 5: offset=getWaveHeight(21);break;
                case 6: offset=triangleWave(15,20,10);break;
                case 7: offset=triangleWave(12,16,10);break;
                case 13: offset=triangleWave(10,16,10);break;
                case 14: offset=triangleWave(12,20,10);break;
                case 15: offset=getWaveHeight(18);break;
                case 16: offset=triangleWave(12,20,10);break;
                case 17: offset=triangleWave(10,16,10);break;
                case 23: offset=triangleWave(12,16,10);break;
                case 24: offset=triangleWave(15,20,10);break;
                case 25: offset=getWaveHeight(21);break;
                case 26: offset=triangleWave(15,20,10);break;
                case 27: offset=triangleWave(12,16,10);break;
                default: offset=10;break;
            }
            // offset is a half-height, so each bar spans 2*offset px centered on centerY, shifted
            // 3 px right.
            canvas.drawLine((strokeWidth+lineSpacing)*i+3,centerY-offset,(strokeWidth+lineSpacing)*i+3,centerY+offset,paint);
        }
        super.onDraw(canvas);
    }
}
