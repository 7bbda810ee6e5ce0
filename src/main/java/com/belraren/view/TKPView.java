/*
 * Draws a ring chart of two values plus an empty remainder. setData stores the three amounts, and
 * updateAngles turns them into cumulative end angles. onDraw then draws the first value's arc
 * clockwise from 12 o'clock, the second value's thicker arc after it, and a track arc over the
 * rest.
 */
package com.belraren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belraren.medclass.R;

import app.util.DisplayUtils;
import app.util.LogUtil;

public class TKPView extends View {
    public Paint paint;
    public int viewWidth;
    public int viewHeight;
    public final RectF arcRect=new RectF();
    public int halfStroke=0;

    /**
     * angles[0] is where value A's sweep ends and angles[1] where value B's ends, both in degrees
     * from the top.
     */
    public final int[] angles=new int[]{0,0};

    public int valueA=0;
    public int valueB=0;
    public int emptyValue=10;
    public int firstColor=0;
    public int mainColor=0;
    public int trackColor=0;
    public int firstStrokeWidth=8;
    public int mainStrokeWidth=12;
    public int trackStrokeWidth=8;


    /**
     * Each share is 360*value/sum, truncated: A 3, B 5 and empty 10 give sum 18, so angles are 60
     * and 60+100 = 160. A non-positive sum sets both to zero.
     */
    public final void updateAngles() {
        int sum = valueA + valueB+emptyValue;
        if (sum<=0){
            angles[0]=0;
            angles[1]=0;
        }else{
            angles[0]=(360*valueA)/sum;
            angles[1]=angles[0]+(360*valueB)/sum;
        }
        LogUtil.logInfo("计算："+angles[0]+"_"+angles[1]);
        postInvalidate();
    }

    public void setData(int dataA, int dataB, int empty){
        valueA=dataA;
        valueB=dataB;
        emptyValue=empty;
        updateAngles();
    }

    public TKPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        mainStrokeWidth= DisplayUtils.dpToPx(context,mainStrokeWidth);
        firstStrokeWidth=DisplayUtils.dpToPx(context,firstStrokeWidth);
        trackStrokeWidth=DisplayUtils.dpToPx(context,trackStrokeWidth);
        mainColor=ContextCompat.getColor(context,R.color.color_333333);
        firstColor=ContextCompat.getColor(context,R.color.color_D2A613);
        trackColor=ContextCompat.getColor(context,R.color.color_8CA1FF);
        // Insetting the arc bounds by half the main stroke width keeps that thickest stroke from
        // being clipped at the view edges.
        halfStroke=mainStrokeWidth/2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth=getWidth();
        viewHeight=getHeight();
        arcRect.left=halfStroke;
        arcRect.top=halfStroke;
        arcRect.right=viewWidth-halfStroke;
        arcRect.bottom=viewHeight-halfStroke;

        // With angles 60 and 160, the first arc starts at -90 and sweeps 60, the track starts at
        // 70 and sweeps 200, and the main arc starts at -30 and sweeps 100. When angles[1] is 0,
        // the track alone draws a full circle.
        if (angles[0]!=0){
            paint.setColor(firstColor);
            paint.setStrokeWidth(firstStrokeWidth);
            canvas.drawArc(arcRect,-90,angles[0],false,paint);
        }

        paint.setColor(trackColor);
        paint.setStrokeWidth(trackStrokeWidth);
        if (angles[1]!=0){
            if (360-angles[1]!=0) {
                canvas.drawArc(arcRect, angles[1] - 90, (360 - angles[1]), false, paint);
            }
            paint.setColor(mainColor);
            paint.setStrokeWidth(mainStrokeWidth);
            canvas.drawArc(arcRect,angles[0]-90,(angles[1]-angles[0]),false,paint);
        }else
            canvas.drawArc(arcRect,angles[0]-90,360-angles[1],false,paint);

    }
}
