/*
 * Draws a drawable inside a text line so it sits vertically centered between the line's top and
 * bottom, and sets the line metrics around it.
 */
package app.floating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public Context context;

    public CenteredImageSpan(@NonNull Drawable b, Context context) {
        super(b);
        this.context = context;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Centering offset example: top 0, bottom 60 and a drawable 40 high give (60 - 0 - 40) / 2
        // + 0 = 10, leaving 10 pixels above and below.
        int transY = bottom - top - b.getBounds().bottom;
        transY /= 2;
        transY += top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable b = getDrawable();
        Rect rect = b.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int halfDrHeight = drHeight / 2;
            // The metrics span the drawable's height, shifted up by a quarter of the font height.
            // Example: font 40 and drawable 30 give ascent -25 and descent 5.
            int bottom = halfDrHeight - (fontHeight / 4);
            fontMetricsInt.top = fontMetricsInt.ascent = -(halfDrHeight + (fontHeight / 4));
            fontMetricsInt.bottom = bottom;
            fontMetricsInt.descent = bottom;
        }
        return rect.right;
    }
}
