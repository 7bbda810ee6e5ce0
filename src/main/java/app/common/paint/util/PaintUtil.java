package app.common.paint.util;

import android.content.Context;
import android.graphics.Paint;

/**
 * Paints shared by the image views.
 */
public class PaintUtil {

    /**
     * Paint for the corner marks of a highlight box: a white 3 dp stroke with square ends.
     */
    public static Paint createCornerPaint(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        return paint;
    }
}
