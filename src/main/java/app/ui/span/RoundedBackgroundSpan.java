package app.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text (a chat sender's role, e.g. "老师") on a rounded background: the background colour, the horizontal
 * padding in pixels, the text colour and the corner radius, clamped to half the line height.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int padding;
    private final int textColor;
    private final float radius;

    public RoundedBackgroundSpan(int backgroundColor, int padding, int textColor, float radius) {
        this.backgroundColor = backgroundColor;
        this.padding = padding;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + 2 * padding;
        RectF rect = new RectF(x, top, x + width, bottom);
        float r = Math.min(radius, (bottom - top) / 2f);
        int oldColor = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(oldColor);
    }
}
