/*
 * Stand-in for DanmakuFlameMaster's DanmakuView, which no registry serves: a plain View that holds the
 * comments it is given (the parser's, then addDanmaku's) and draws each as text for DURATION_MS from
 * its time on the view's clock: TYPE_SCROLL_RL items cross from right to left, others stay centred.
 * Each new item takes the next row. prepare() reports prepared() on the main Looper; the clock runs
 * from start().
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanmakuView extends View {
    public static final long DURATION_MS = 5000;

    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> rows = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private DanmakuContext context;
    private DrawHandler.Callback callback;
    private long startedAt = -1;
    private int nextRow;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        items.addAll(parser.getDanmakus().items());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Items are drawn straight onto the canvas; there is no cache to switch. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public long getCurrentTime() {
        return startedAt < 0 ? 0 : SystemClock.uptimeMillis() - startedAt;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        items.add(danmaku);
        invalidate();
    }

    public void release() {
        startedAt = -1;
        for (BaseDanmaku d : items) {
            releaseItem(d);
        }
        items.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (startedAt < 0) {
            return;
        }
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        boolean pending = false;
        for (Iterator<BaseDanmaku> it = items.iterator(); it.hasNext(); ) {
            BaseDanmaku d = it.next();
            long age = now - d.getTime();
            if (age > DURATION_MS) {
                it.remove();
                releaseItem(d);
                if (items.isEmpty() && callback != null) {
                    callback.drawingFinished();
                }
                continue;
            }
            pending = true;
            if (age >= 0 && d.text != null) {
                draw(canvas, d, age);
            }
        }
        if (pending) {
            postInvalidateOnAnimation();
        }
    }

    private void draw(Canvas canvas, BaseDanmaku d, long age) {
        Integer row = rows.get(d);
        if (row == null) {
            row = nextRow++;
            rows.put(d, row);
            if (context != null && context.cacheStufferProxy != null) {
                context.cacheStufferProxy.prepareDrawing(d, false);
            }
            if (callback != null) {
                callback.danmakuShown(d);
            }
        }
        paint.setTextSize(d.textSize > 0 ? d.textSize : 36);
        paint.setColor(d.textColor);
        float lineHeight = paint.getFontSpacing() + 2 * d.padding;
        int lines = Math.max(1, (int) (getHeight() / lineHeight));
        float top = (row % lines) * lineHeight;
        float w = paint.measureText(d.text, 0, d.text.length()) + 2 * d.padding;
        float left = d.type == BaseDanmaku.TYPE_SCROLL_RL
                ? getWidth() - (getWidth() + w) * age / DURATION_MS : (getWidth() - w) / 2;
        canvas.drawText(d.text, 0, d.text.length(), left + d.padding, top + d.padding - paint.ascent(), paint);
        if (d.borderColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(d.borderColor);
            canvas.drawRect(left, top, left + w, top + lineHeight, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    private void releaseItem(BaseDanmaku d) {
        if (rows.remove(d) != null && context != null && context.cacheStufferProxy != null) {
            context.cacheStufferProxy.releaseResource(d);
        }
    }
}
