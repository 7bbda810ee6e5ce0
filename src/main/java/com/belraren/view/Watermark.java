/*
 * Overlays a semi-transparent text label followed by the stored uid at a random position. A
 * background thread sends message 1 every 10 seconds; the handler steps frameIndex through 0 to 4
 * and requests a redraw. onDraw paints the text only when frameIndex is 1, so it shows for one
 * 10-second period in every five. Attach and detach start and stop the thread.
 */
package com.belraren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.PrefsUtil;

import java.util.Random;

public class Watermark extends View {

    public Paint textPaint;
    public int viewHeight, viewWidth;
    public boolean running=true;
    public Random random;
    public Thread animationThread;
    public int frameIndex=0;
    /**
     * A Handler built without an explicit Looper binds to the constructing thread's looper, so
     * handleFrame runs there and not on the worker thread.
     */
    public final Handler handler = new Handler(msg -> {
        return handleFrame(msg);
    });
    /**
     * The loop stops after the current sleep once running is false, or at once on interrupt,
     * because the catch returns.
     */
    private void runLoop(){
        while (running){
            handler.sendEmptyMessage(1);
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }
    public Watermark(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private boolean handleFrame(Message msg){
        int what= msg.what;
        if(what==1){
            // Counts 1, 2, 3, 4, then wraps from 5 back to 0, giving a cycle of five ticks.
            frameIndex += 1;
            if (frameIndex>4){
                frameIndex=0;
            }
            postInvalidate();
        }
        return false;
    }
    public Watermark(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        textPaint = new Paint();
        textPaint.setTextSize(24);
        textPaint.setColor(Color.parseColor("#88ffffff"));
        random=new Random();
        // The constructor starts the first thread; onAttachedToWindow only creates a new one after
        // a detach has cleared the field.
        if (animationThread==null) {
            animationThread = new Thread(() -> runLoop());
            animationThread.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animationThread==null) {
            running=true;
            animationThread = new Thread(() -> runLoop());
            animationThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag, interrupting the sleep and then removing queued messages ensures no
        // redraw arrives after detach.
        running=false;
        if (animationThread!=null) {
            animationThread.interrupt();
            animationThread=null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewWidth==0 || viewHeight==0){
            viewWidth=getWidth();
            viewHeight=getHeight();
        }
        if (viewWidth!=0 && viewHeight!=0){
            if (frameIndex==1){
                // nextInt requires a positive bound, so the view must be wider than 160 px and
                // taller than 30 px; the subtracted margins keep the text away from the right and
                // bottom edges.
                int textX = random.nextInt(viewWidth-120-40);
                int textY = random.nextInt(viewHeight-30);
                canvas.drawText("示例应用"+ PrefsUtil.getPrefString("uid"),textX,textY,textPaint);
            }
        }
    }
}
