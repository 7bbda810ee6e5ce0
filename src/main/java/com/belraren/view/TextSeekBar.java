/*
 * Seek bar that draws its progress above the track as a multiplier label. onDraw turns progress
 * into the text and places it in proportion to the progress along the padded track, centred
 * against the thumb width.
 */
package com.belraren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.belraren.medclass.R;

import app.util.LogUtil;

public class TextSeekBar extends AppCompatSeekBar {
    public Paint textPaint;
    public Rect textBounds = new Rect();
    public int thumbWidth;
    public TextSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        textPaint.setTextSize(spToPx(15));
        // The thumb width is read once here; onDraw uses it to centre the text over the thumb.
        thumbWidth = getThumb().getIntrinsicWidth();
    }
    // sp转px工具方法
    public final int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each step adds 0.25 on top of 0.5: progress 0 gives "0.5x", 2 gives "1.0x" and 6 gives
        // "2.0x".
        String progressText = ((getProgress()*0.25)+0.5)+"x";

        // 获取文本的测量信息
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);

        // 计算文本的 X 坐标
        float textX = (float) getProgress() / getMax() * (getWidth() - getPaddingStart() - getPaddingEnd()) +(thumbWidth-textBounds.width())/2+10;
        // 计算文本的 Y 坐标
        float textY = (getHeight() / 2f) - textBounds.height() - 8;

        LogUtil.logInfo("画进度"+progressText+"  x:"+textX+"  y:"+textY);

        canvas.drawText(progressText, textX, textY, textPaint);
    }
}
